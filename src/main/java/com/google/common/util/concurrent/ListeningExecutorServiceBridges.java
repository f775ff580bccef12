/*
 * Static helpers that hand a Callable or Runnable straight to the given ListeningExecutorService's
 * submit and return its future typed only as a plain Future.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class ListeningExecutorServiceBridges {
    public static Future submit(ListeningExecutorService executorService,
                                                                            Callable callable) {
        return executorService.submit(callable);
    }

    public static Future submit(ListeningExecutorService executorService,
                                                                            Runnable runnable) {
        return executorService.submit(runnable);
    }

    /**
     * The returned Future's get yields obj once the runnable completes normally, as with the
     * standard submit that takes a result value.
     */
    public static Future submit(ListeningExecutorService executorService,
                                                                                      Runnable runnable, Object obj) {
        return executorService.submit(runnable, obj);
    }
}
