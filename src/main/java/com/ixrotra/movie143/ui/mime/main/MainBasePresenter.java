/*
 * Base presenter type whose subclasses fetch JSON from a given URL.
 */
package com.ixrotra.movie143.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public abstract class MainBasePresenter extends BasePresenter {
    public abstract void fetchJson(String url);
}
