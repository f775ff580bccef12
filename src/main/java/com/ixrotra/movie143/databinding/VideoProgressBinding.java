/*
 * Holds the video progress bar's seek bar and three text views as public final fields, set once in
 * the constructor. Unlike the screen bindings, it declares no listener setter and takes no
 * variables.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VideoProgressBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView tvCurrent;
    public final TextView tvPlay;
    public final TextView tvTotal;

    protected VideoProgressBinding(DataBindingComponent c, View root,
            SeekBar seekBar,
            TextView tvCurrent,
            TextView tvPlay,
            TextView tvTotal) {
        // Zero observable local fields are tracked.
        super(c, root, 0);
        this.seekBar = seekBar;
        this.tvCurrent = tvCurrent;
        this.tvPlay = tvPlay;
        this.tvTotal = tvTotal;
    }
}
