// Stand-in for the maker's base library, which no registry serves: a drop-down list of options.
package com.viterbi.common.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.model.OptionItem;

import java.util.List;

public class OptionPopupWindow extends PopupWindow {
    private final Context context;

    public OptionPopupWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Lists items under anchor, the one whose key equals selected's in blue; a tap reports the item and closes. */
    public void show(View anchor, List<OptionItem> items, OptionItem selected, OnItemClickListener listener) {
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final OptionItem item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.getValue());
            row.setPadding(pad, pad, pad, pad);
            boolean isSelected = selected != null && item.getKey().equals(selected.getKey());
            row.setTextColor(isSelected ? 0xFF307FFF : Color.BLACK);
            row.setOnClickListener(v -> {
                listener.onItemClick(v, position, item);
                dismiss();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
