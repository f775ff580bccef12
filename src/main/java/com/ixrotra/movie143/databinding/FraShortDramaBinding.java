/*
 * Holds the short drama page's two lists, rv01 and rv02, as public final fields set in the
 * constructor with zero observable local fields; a subclass supplies setOnClickListener.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraShortDramaBinding extends ViewDataBinding {
    public final RecyclerView rv01;
    public final RecyclerView rv02;

    protected FraShortDramaBinding(DataBindingComponent c, View root, RecyclerView rv01, RecyclerView rv02) {
        super(c, root, 0);
        this.rv01 = rv01;
        this.rv02 = rv02;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
