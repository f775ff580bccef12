/*
 * Holds the second main page's permission row, container and list as public final fields, set in
 * the constructor in the same order as its parameters. How the listener is wired is left to a
 * subclass.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain02Binding extends ViewDataBinding {
    public final LinearLayout clPermission;
    public final FrameLayout container;
    public final RecyclerView recycler;

    protected FraMain02Binding(DataBindingComponent c, View root,
            LinearLayout clPermission,
            FrameLayout container,
            RecyclerView recycler) {
        // Passes zero as the count of observable local fields, so none are tracked.
        super(c, root, 0);
        this.clPermission = clPermission;
        this.container = container;
        this.recycler = recycler;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
