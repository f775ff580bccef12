/*
 * Holds the third main page's container5, recyclerMakeARecord and tvNothing views as public final
 * fields, assigned once in the constructor. Subclasses supply the listener wiring.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain03Binding extends ViewDataBinding {
    public final FrameLayout container5;
    public final RecyclerView recyclerMakeARecord;
    public final TextView tvNothing;

    protected FraMain03Binding(DataBindingComponent c, View root,
            FrameLayout container5,
            RecyclerView recyclerMakeARecord,
            TextView tvNothing) {
        // Zero means ViewDataBinding tracks no observable local fields for this binding.
        super(c, root, 0);
        this.container5 = container5;
        this.recyclerMakeARecord = recyclerMakeARecord;
        this.tvNothing = tvNothing;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
