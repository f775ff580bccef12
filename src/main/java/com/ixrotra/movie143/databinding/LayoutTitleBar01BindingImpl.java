/*
 * Implements the title bar binding, keeping the title TextView private and wiring listeners only
 * to the back icon.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class LayoutTitleBar01BindingImpl extends LayoutTitleBar01Binding {
    /**
     * Found once in the constructor and reused by every setTitleStr call.
     */
    private final TextView tvTitle;

    public LayoutTitleBar01BindingImpl(DataBindingComponent c, View root) {
        super(c, root);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        getRoot().findViewById(R.id.iv_title_back).setOnClickListener(l);
    }

    @Override
    public void setTitleStr(String titleStr) {
        // A null title shows as empty text, since TextView.setText treats null as an empty string.
        tvTitle.setText(titleStr);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        // Checked after onClickListener; an id matching neither returns false.
        if (variableId == BR.titleStr) {
            setTitleStr((String) value);
            return true;
        }
        return false;
    }
}
