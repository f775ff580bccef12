// Stand-in for the maker's base library, which no registry serves: a confirm/cancel dialog.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class ConfirmDialog {
    public static void show(Context context, String title, String msg, DialogCallbacks.ConfirmDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (d, w) -> listener.onConfirm())
                .setNegativeButton("取消", (d, w) -> listener.cancel());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
