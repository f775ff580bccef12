/*
 * Declares a title bar binding with no public view fields: callers set its title text and click
 * listener only through the two abstract setters.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleBar01Binding extends ViewDataBinding {
    protected LayoutTitleBar01Binding(DataBindingComponent c, View root) {
        super(c, root, 0);
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setTitleStr(String titleStr);
}
