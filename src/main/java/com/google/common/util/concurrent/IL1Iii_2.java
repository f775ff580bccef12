package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Static bridges that hand the task to the matching submit method and return its Future.
 */
public final class IL1Iii_2 {
    public static Future I1I(ListeningExecutorService executorService,
                                                                            Callable callable) {
        return executorService.submit(callable);
    }

    public static Future IL1Iii(ListeningExecutorService executorService,
                                                                            Runnable runnable) {
        return executorService.submit(runnable);
    }

    /**
     * obj is passed along with the runnable, in the submit(Runnable, result) form.
     */
    public static Future ILil(ListeningExecutorService executorService,
                                                                                      Runnable runnable, Object obj) {
        return executorService.submit(runnable, obj);
    }
}
