// Stand-in for the maker's base library, which no registry serves: a click callback with the item.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Object data);
}
