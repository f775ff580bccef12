/*
 * Fills the parent's fields by view id and routes the onClickListener variable to two container
 * views plus the nested title bar.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivityFormat2BindingImpl extends ActivityFormat2Binding {
    public ActivityFormat2BindingImpl(DataBindingComponent c, View root) {
        // include2 is bound with DataBindingUtil rather than just found, so it arrives as a
        // binding object.
        super(c, root,
                DataBindingUtil.bind(root.findViewById(R.id.include2)),
                root.findViewById(R.id.videoView),
                root.findViewById(R.id.videoProgress),
                root.findViewById(R.id.tv01),
                root.findViewById(R.id.tv02));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Each con id must exist in the layout, since the found view is used without a null check.
        for (int id : new int[]{R.id.con_01, R.id.con_02}) {
            getRoot().findViewById(id).setOnClickListener(l);
        }
        include2.setOnClickListener(l);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, which reports the variable as not handled.
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
