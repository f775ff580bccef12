/*
 * Finds the montage screen's views by id and hands them to the parent constructor, binding
 * include6 through DataBindingUtil.bind so the field holds a LayoutTitleBarBinding. Listeners go
 * only to that title bar, whose own setOnClickListener decides which of its views get them.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivityVideoMontage2BindingImpl extends ActivityVideoMontage2Binding {
    public ActivityVideoMontage2BindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                root.findViewById(R.id.ic_add),
                DataBindingUtil.bind(root.findViewById(R.id.include6)),
                root.findViewById(R.id.recycler),
                root.findViewById(R.id.videoView),
                root.findViewById(R.id.videoProgress));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        include6.setOnClickListener(l);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
