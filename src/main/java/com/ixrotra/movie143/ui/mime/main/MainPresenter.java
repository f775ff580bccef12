package com.ixrotra.movie143.ui.mime.main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the data lists. The system property "nnsp.data.host" (for example
 * "http://127.0.0.1:8080") replaces the scheme, host and port of every URL, so a run can point the
 * app at a data server on its own machine; the view still gets the original URL.
 */
public class MainPresenter extends MainBasePresenter {
    private final MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    @Override
    public void fetchJson(String url) {
        Observable.fromCallable(() -> get(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    view.queryJsonSuccess(url, body);
                    view.hideLoading();
                }, error -> view.hideLoading());
    }

    static String get(String url) throws IOException {
        String host = System.getProperty("nnsp.data.host");
        URL target = new URL(url);
        if (host != null && !host.isEmpty()) {
            target = new URL(new URL(host), target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
