/*
 * Final references to the search screen's views are held here, each filled once by a subclass
 * constructor that casts them out of the mapped view array. A bindable click listener is added,
 * which subclasses store through setOnClickListener and later push onto their clickable views
 * during a rebind pass.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.view.MultiStateView;
import com.donkingliang.labels.LabelsView;

/**
 * Search screen: the search field, history and hot words, and the result pager below its tabs.
 */
public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final LinearLayout bodyViewPager;
    @NonNull
    public final ImageView clearImageView;
    @NonNull
    public final LabelsView historyLabels;
    @NonNull
    public final LabelsView hotLabels;
    @NonNull
    public final TextView hotTitleTextView;
    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final RelativeLayout searchBar;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ViewPager searchViewPager;
    @NonNull
    public final MultiStateView stateView;

    /**
     * Arguments are stored as given; the subclass casts them from the mapped array, so a view of
     * the wrong type fails there with ClassCastException, not here.
     */
    public SearchBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backImageView
            , LinearLayout bodyViewPager
            , ImageView clearImageView
            , LabelsView historyLabels
            , LabelsView hotLabels
            , TextView hotTitleTextView
            , View overlayView
            , RecyclerView resultRecyclerView
            , RelativeLayout searchBar
            , EditText searchEditText
            , ViewPager searchViewPager
            , MultiStateView stateView
            ) {
        // localFieldCount sizes the base class's table of watched observable fields; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.backImageView = backImageView;
        this.bodyViewPager = bodyViewPager;
        this.clearImageView = clearImageView;
        this.historyLabels = historyLabels;
        this.hotLabels = hotLabels;
        this.hotTitleTextView = hotTitleTextView;
        this.overlayView = overlayView;
        this.resultRecyclerView = resultRecyclerView;
        this.searchBar = searchBar;
        this.searchEditText = searchEditText;
        this.searchViewPager = searchViewPager;
        this.stateView = stateView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Public and non-final, but writing it directly raises no dirty flag and requests no rebind,
     * so no view picks it up; go through setOnClickListener. In the implementation, setVariable
     * and notifyPropertyChanged both use id 2 for this property.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
