// Stand-in for the maker's base library, which no registry serves: runtime permissions with an explanation first.
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PermissionUtils {
    public interface PermissionResultListener {
        void onResult(boolean granted);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Fragment fragment, boolean explain, boolean cancelable, String title, String message,
                                          boolean showPrompts, Map<String, String> prompts, PermissionResultListener listener, String... permissions) {
        requestWithDialog(fragment.requireActivity(), explain, cancelable, title, message, showPrompts, prompts, listener, permissions);
    }

    public static void requestPermission(Fragment fragment, boolean explain, boolean cancelable, String title, String message,
                                         boolean showPrompts, Map<String, String> prompts, PermissionResultListener listener, String... permissions) {
        requestWithDialog(fragment.requireActivity(), explain, cancelable, title, message, showPrompts, prompts, listener, permissions);
    }

    /**
     * All granted: onResult(true) at once. Otherwise (when explain) a dialog shows message plus the
     * prompts of the asked permissions; 确定 asks the system and reports whether all were granted.
     */
    public static void requestWithDialog(ComponentActivity activity, boolean explain, boolean cancelable, String title, String message,
                                         boolean showPrompts, Map<String, String> prompts, PermissionResultListener listener, String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= isPermissionGranted(activity, p);
        }
        if (all) {
            listener.onResult(true);
            return;
        }
        if (!explain) {
            ask(activity, listener, permissions);
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        if (showPrompts && prompts != null) {
            Set<String> lines = new LinkedHashSet<>();
            for (String p : permissions) {
                if (prompts.containsKey(p)) {
                    lines.add(prompts.get(p));
                }
            }
            for (String line : lines) {
                text.append("\n\n").append(line.trim());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(text.toString())
                .setCancelable(cancelable)
                .setOnCancelListener(d -> listener.onResult(false))
                .setPositiveButton("确定", (d, w) -> ask(activity, listener, permissions))
                .setNegativeButton("取消", (d, w) -> listener.onResult(false));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    @SuppressWarnings("unchecked")
    private static void ask(ComponentActivity activity, PermissionResultListener listener, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // ActivityCompat.requestPermissions through the activity's registry; its onRequestPermissionsResult reports back.
        launcher[0] = activity.getActivityResultRegistry().register("permissions#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    listener.onResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }
}
