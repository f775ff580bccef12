/*
 * Looks up the title bar and recycler by id and forwards the onClickListener variable to the title
 * bar only.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {
    public ActivityMoreBindingImpl(DataBindingComponent c, View root) {
        // The include view is bound, not just found, so include is a LayoutTitleBar01Binding.
        super(c, root,
                DataBindingUtil.bind(root.findViewById(R.id.include)),
                root.findViewById(R.id.recycler));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        include.setOnClickListener(l);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.onClickListener is accepted. Its value is cast, so a value of another type
        // throws ClassCastException.
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
