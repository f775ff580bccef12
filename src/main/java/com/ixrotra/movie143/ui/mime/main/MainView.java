package com.ixrotra.movie143.ui.mime.main;

public interface MainView {
    /** The body fetched from url, delivered on the main thread. */
    void queryJsonSuccess(String url, String body);

    void hideLoading();
}
