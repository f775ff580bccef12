package com.ixrotra.movie143.common;

import android.app.Application;

/**
 * The Application. The mine tab reads the document addresses and the channel from here.
 */
public class App extends Application {
    public static String termsUrl = "file:///android_asset/terms.html";
    public static String privacyUrl = "file:///android_asset/privacy.html";
    public static String channel = "default";
}
