/*
 * Binds a feedback form's status view, four type radio buttons, description and phone inputs,
 * word-count text, image list, back button and submit button. It shares one click listener between
 * the back and submit buttons. The short constructor maps the tree into a twelve-slot array, and
 * the long one casts those slots into the superclass fields. setOnClickListener and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits
 * under the lock and then assigns the listener to both buttons.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FeedBackBindingImpl extends FeedBackBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 11 are found by id. Slots 0 to 2 (the root layout, the back button and the
        // submit button) are found by tag, and the array size of 12 covers index 11.
        sViewsWithIds.put(R.id.StatusView, 3);
        sViewsWithIds.put(R.id.type_play, 4);
        sViewsWithIds.put(R.id.type_fun_jy, 5);
        sViewsWithIds.put(R.id.type_content_jy, 6);
        sViewsWithIds.put(R.id.type_other, 7);
        sViewsWithIds.put(R.id.desc_edittext, 8);
        sViewsWithIds.put(R.id.show_words_number, 9);
        sViewsWithIds.put(R.id.image_recycler_view, 10);
        sViewsWithIds.put(R.id.phone_edit_text, 11);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1: click listener changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public FeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedViews, sViewsWithIds));
    }

    public FeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. For example, the
        // StatusView id is passed as a plain View, and the four radio buttons are passed as slots
        // 6, 5, 7 and 4.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[4]
        );
        // Tags are cleared only on the views located by tag, because those markers are no longer
        // needed after mapping.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The initial 0x2 ensures the first pass attaches the listener to both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; for any other id the method returns false without casting the
        // argument.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told about the change before the views are updated.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a listener set during this pass causes another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mOnClickListener;

        // Because back and submit share one listener, the listener must distinguish them by the
        // clicked view. A null listener clears both at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
    }
}
