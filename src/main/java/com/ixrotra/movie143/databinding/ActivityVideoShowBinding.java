/*
 * Exposes the video show screen's single player view, mJC, as a public final field, and declares a
 * listener setter that subclasses define.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

public abstract class ActivityVideoShowBinding extends ViewDataBinding {
    public final JZVideoPlayerStandard mJC;

    protected ActivityVideoShowBinding(DataBindingComponent c, View root, JZVideoPlayerStandard mJC) {
        super(c, root, 0);
        this.mJC = mJC;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
