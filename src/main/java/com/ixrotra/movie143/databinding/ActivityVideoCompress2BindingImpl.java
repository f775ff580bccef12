/*
 * Binds the video compress screen's layout. The constructor looks up each view by id and passes
 * it, in the parent constructor's parameter order, to the parent, which holds them as fields.
 * include2 is bound through DataBindingUtil.bind rather than passed as a plain view. A listener
 * set by setOnClickListener or by setVariable goes only to that included binding.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivityVideoCompress2BindingImpl extends ActivityVideoCompress2Binding {
    public ActivityVideoCompress2BindingImpl(DataBindingComponent c, View root) {
        // Arguments are positional and several share a type, so a swapped pair compiles yet puts
        // the wrong view in a field; an id absent under root gives null.
        super(c, root,
                root.findViewById(R.id.cl_more),
                root.findViewById(R.id.group01),
                root.findViewById(R.id.group02),
                root.findViewById(R.id.group03),
                DataBindingUtil.bind(root.findViewById(R.id.include2)),
                root.findViewById(R.id.radio01),
                root.findViewById(R.id.radio02),
                root.findViewById(R.id.radio03),
                root.findViewById(R.id.radio04),
                root.findViewById(R.id.radio05),
                root.findViewById(R.id.radio06),
                root.findViewById(R.id.radio07),
                root.findViewById(R.id.radio08),
                root.findViewById(R.id.radio09),
                root.findViewById(R.id.radio10),
                root.findViewById(R.id.radio11),
                root.findViewById(R.id.radio12),
                root.findViewById(R.id.tv_ratio),
                root.findViewById(R.id.tv_size),
                root.findViewById(R.id.videoView),
                root.findViewById(R.id.videoProgress));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        include2.setOnClickListener(l);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variableId returns false, telling the caller the variable was not applied.
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
