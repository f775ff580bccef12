/*
 * Holds the my-page's llYinsiSetting text view and stGxh switch as public final fields. Only these
 * two are kept; the other clickable rows are found by the subclass when a listener is set.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
    public final TextView llYinsiSetting;
    public final SwitchCompat stGxh;

    protected FraMainMyBinding(DataBindingComponent c, View root,
            TextView llYinsiSetting,
            SwitchCompat stGxh) {
        super(c, root, 0);
        this.llYinsiSetting = llYinsiSetting;
        this.stGxh = stGxh;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
