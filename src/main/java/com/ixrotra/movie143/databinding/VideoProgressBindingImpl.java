/*
 * Binds the video progress layout by finding its four views under root.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.kmbz.nnsp.R;

public class VideoProgressBindingImpl extends VideoProgressBinding {
    public VideoProgressBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                root.findViewById(R.id.seek_bar),
                root.findViewById(R.id.tv_current),
                root.findViewById(R.id.tv_play),
                root.findViewById(R.id.tv_total));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false: this binding accepts no variable, so every setVariable call is reported as
        // not applied.
        return false;
    }
}
