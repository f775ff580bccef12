/*
 * Binding base for a layout with a nested title bar and a RecyclerView.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    /**
     * Title bar binding, which the subclass gives the click listener.
     */
    public final LayoutTitleBar01Binding include;
    public final RecyclerView recycler;

    protected ActivityMoreBinding(DataBindingComponent c, View root,
            LayoutTitleBar01Binding include,
            RecyclerView recycler) {
        super(c, root, 0);
        this.include = include;
        this.recycler = recycler;
    }

    /**
     * The subclass passes this one listener to the title bar only; the recycler gets none.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
