/*
 * Binds the first main page, finding its tab strip and pager by id.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class FraMain01BindingImpl extends FraMain01Binding {
    public FraMain01BindingImpl(DataBindingComponent c, View root) {
        super(c, root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // fra_one_search and et_name are not fields, so each call looks them up again under the
        // root. If either id is missing, findViewById returns null and the call throws
        // NullPointerException.
        for (int id : new int[]{R.id.fra_one_search, R.id.et_name}) {
            getRoot().findViewById(id).setOnClickListener(l);
        }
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
