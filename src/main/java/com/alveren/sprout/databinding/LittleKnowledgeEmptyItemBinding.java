/*
 * Holds one non-null TextView reference for a layout, assigned once in the constructor after
 * ViewDataBinding receives the binding component, root view and local field count.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LittleKnowledgeEmptyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    public LittleKnowledgeEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }

}
