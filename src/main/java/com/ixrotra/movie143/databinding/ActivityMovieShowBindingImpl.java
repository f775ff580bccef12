/*
 * Looks up the page's views by id and keeps the nested title bar as a private binding that
 * receives the click listener.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixrotra.movie143.BR;
import com.kmbz.nnsp.R;

public class ActivityMovieShowBindingImpl extends ActivityMovieShowBinding {
    /**
     * Private, so outside code reaches the title bar only through setOnClickListener.
     */
    private final LayoutTitleBar01Binding include;

    public ActivityMovieShowBindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                root.findViewById(R.id.container5),
                root.findViewById(R.id.iv_show_img),
                root.findViewById(R.id.rating),
                root.findViewById(R.id.ry_drama),
                root.findViewById(R.id.ry_movie),
                root.findViewById(R.id.tv_show_juqingjianjie),
                root.findViewById(R.id.tv_show_pingfen),
                root.findViewById(R.id.tv_show_title),
                root.findViewById(R.id.tv_show_type));
        // Bound after super returns, because Java allows no instance field to be assigned before
        // the super call.
        include = DataBindingUtil.bind(root.findViewById(R.id.include));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        include.setOnClickListener(l);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.onClickListener is handled; other ids return false.
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
