// Stand-in for the maker's base library, which no registry serves: a note on personalised recommendations.
package com.viterbi.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Activity activity) {
        super(activity);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView note = new TextView(activity);
        note.setText("个性化推荐：开启后将按您的使用习惯推荐内容，可在“我的”页面的个性化开关中随时关闭。");
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dismiss());
        root.addView(note);
        root.addView(close);
        setContentView(root);
    }
}
