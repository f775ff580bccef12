// Stand-in for the maker's base library, which no registry serves: dialog callbacks.
package com.viterbi.common.widget.dialog;

public class DialogCallbacks {
    public interface ConfirmDialogListener {
        void onConfirm();

        void cancel();
    }
}
