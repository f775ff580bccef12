// Stand-in for the maker's base library, which no registry serves: shared set-up for popup sheets.
package com.viterbi.common.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected Activity activity;
    protected View popupView;
    protected PopupWindow popupWindow;

    /** White background, closes on an outside touch, dims the activity while shown. */
    protected void setupPopupWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        setDim(0.5f);
        popupWindow.setOnDismissListener(() -> setDim(1f));
    }

    private void setDim(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
