package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the confirm order screen, plus the click listener of its buttons.
 */
public abstract class ConfirmOrderBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final MultiStateView s;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView c;

    @NonNull
    public final LinearLayout k;

    @NonNull
    public final ImageView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView w;

    @NonNull
    public final LinearLayout l;

    @NonNull
    public final TextView m;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView E;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final TextView x;

    @Bindable
    public View.OnClickListener mOnClickListener;

    public ConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View a,
            MultiStateView s,
            LinearLayout d,
            TextView t,
            TextView v,
            TextView c,
            LinearLayout k,
            ImageView n,
            TextView o,
            TextView q,
            TextView w,
            LinearLayout l,
            TextView m,
            ImageView e,
            ImageView E,
            LinearLayout g,
            TextView x) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.s = s;
        this.d = d;
        this.t = t;
        this.v = v;
        this.c = c;
        this.k = k;
        this.n = n;
        this.o = o;
        this.q = q;
        this.w = w;
        this.l = l;
        this.m = m;
        this.e = e;
        this.E = E;
        this.g = g;
        this.x = x;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
