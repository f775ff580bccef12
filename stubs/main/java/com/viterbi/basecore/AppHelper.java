// Stand-in for the ad and analytics SDK wrapper: no ads, page records dropped, actions run at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();

    public interface ActionCallback {
        void onAction();
    }

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public void recordPage(Context context, PageType page) {
    }

    public void showBanner(Activity activity, View container) {
    }

    public void resumeAd(Activity activity, AdPlacement placement) {
    }

    public void showInterstitial(Activity activity, AdPosition position) {
    }

    public void register(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void initAd(Activity activity) {
    }

    public void showAd(Activity activity, View container) {
    }

    public void runWithAction(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    public void checkAndRun(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    /** The personalisation switch, on by default. */
    public boolean isSwitchOn(Context context) {
        return prefs(context).getBoolean("switch_on", true);
    }

    public void setSwitchOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("switch_on", on).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_helper", Context.MODE_PRIVATE);
    }
}
