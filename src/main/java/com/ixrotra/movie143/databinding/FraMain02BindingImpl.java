/*
 * Binds the second main page by id and routes listeners to its permission row.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class FraMain02BindingImpl extends FraMain02Binding {
    public FraMain02BindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                root.findViewById(R.id.cl_permission),
                root.findViewById(R.id.container),
                root.findViewById(R.id.recycler));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Looks cl_permission up again rather than reading the clPermission field. Both come from
        // the same id under the same root, so the view held in that field is the one that gets the
        // listener.
        getRoot().findViewById(R.id.cl_permission).setOnClickListener(l);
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
