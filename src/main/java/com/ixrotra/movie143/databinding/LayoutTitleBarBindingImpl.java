/*
 * Implements the title bar binding: the title TextView is cached privately, and one listener goes
 * to both the back and the right icon.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    private final TextView tvTitle;

    public LayoutTitleBarBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Both icons share the listener, so its onClick must tell them apart by view id; they are
        // looked up under root on each call.
        for (int id : new int[]{R.id.iv_title_back, R.id.iv_title_right}) {
            getRoot().findViewById(id).setOnClickListener(l);
        }
    }

    @Override
    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        // A value of the wrong type fails the cast with ClassCastException; null passes and clears
        // the title text.
        if (variableId == BR.titleStr) {
            setTitleStr((String) value);
            return true;
        }
        return false;
    }
}
