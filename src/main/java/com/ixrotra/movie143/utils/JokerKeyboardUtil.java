/*
 * Helpers that either stop an EditText from raising the soft keyboard when it gets focus, or raise
 * the keyboard on request.
 */
package com.ixrotra.movie143.utils;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {

    public static void hideSoftInput(EditText editText) {
        final int sdkInt = android.os.Build.VERSION.SDK_INT;
        String methodName = null;
        // Chooses the method by API level. API 16 and up uses setShowSoftInputOnFocus, API 14 and
        // 15 use the older setSoftInputShownOnFocus, and anything lower falls to input type
        // TYPE_NULL.
        if (sdkInt >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (sdkInt >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false keeps the field focusable but stops focus from opening the
                // keyboard.
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // If the reflective call fails, it falls back to TYPE_NULL as on the oldest APIs.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    public static void showSoftInput(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 means a plain request, with neither the implicit nor the forced hint.
        inputManager.showSoftInput(editText, 0);
    }
}
