/*
 * Finds the search page's views by id and routes the click listener to the iv_search view and the
 * title bar.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    public ActivitySearchBindingImpl(DataBindingComponent c, View root) {
        // include is bound rather than found, so it arrives as a LayoutTitleBar01Binding.
        super(c, root,
                root.findViewById(R.id.et_search),
                DataBindingUtil.bind(root.findViewById(R.id.include)),
                root.findViewById(R.id.recycler),
                root.findViewById(R.id.recycler01),
                root.findViewById(R.id.tv_search_nothing));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // iv_search is not a field, so it is looked up from the root on each call.
        getRoot().findViewById(R.id.iv_search).setOnClickListener(l);
        include.setOnClickListener(l);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false.
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
