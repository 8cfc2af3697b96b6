/*
 * Holds typed references to the views of one inflated layout and gives three of them a single
 * shared click listener. The constructor maps the view tree into an array, passes its slots to the
 * parent class and marks everything dirty, which schedules a rebind. setOnClickListener stores the
 * listener and sets a dirty bit. executeBindings later takes and clears the bits under the object
 * lock and applies the listener.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 4 to 10 are found by view id. Slots 1 to 3 are not listed, so mapBindings finds
        // those views by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.StatusView, 4);
        sViewsWithIds.put(R.id.login_logo, 5);
        sViewsWithIds.put(R.id.login_title, 6);
        sViewsWithIds.put(R.id.phone_edit_text, 7);
        sViewsWithIds.put(R.id.code_edit_text, 8);
        sViewsWithIds.put(R.id.login_bottom_bg, 9);
        sViewsWithIds.put(R.id.agreement, 10);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full refresh. The -1 start value is overwritten
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 is one past the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view the layout puts in that slot, or construction throws
        // ClassCastException; for example, R.id.agreement at slot 10 must be a TextView.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.Button) bindings[1]
        );
        // Clears the mapping tags now that the views are held in fields.
        this.labelText.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is consumed; any other id returns false.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
            // Reading and resetting in one locked step means a setter that runs during the pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // 0x3 tests both bits. After construction the flags are 0x2, so the still-null listener is
        // applied. After setOnClickListener they hold at least 0x1. At 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelText.setOnClickListener(clickListener);
            this.loginButton.setOnClickListener(clickListener);
            this.registerButton.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
