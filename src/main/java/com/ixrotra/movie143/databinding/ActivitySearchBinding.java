/*
 * Binding base for a search page with an EditText, a nested title bar, two RecyclerViews and a
 * TextView.
 */
package com.ixrotra.movie143.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final LayoutTitleBar01Binding include;
    public final RecyclerView recycler;
    public final RecyclerView recycler01;
    /**
     * tvSearchNothing is only held here; nothing in this class shows or hides it.
     */
    public final TextView tvSearchNothing;

    protected ActivitySearchBinding(DataBindingComponent c, View root,
            EditText etSearch,
            LayoutTitleBar01Binding include,
            RecyclerView recycler,
            RecyclerView recycler01,
            TextView tvSearchNothing) {
        super(c, root, 0);
        this.etSearch = etSearch;
        this.include = include;
        this.recycler = recycler;
        this.recycler01 = recycler01;
        this.tvSearchNothing = tvSearchNothing;
    }

    /**
     * One listener for the page's clickable views; the subclass picks iv_search and the title bar.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
