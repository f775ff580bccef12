/*
 * Static helpers that pass one-shot and repeating schedules to the given
 * ListeningScheduledExecutorService unchanged and return its future typed only as a raw
 * ScheduledFuture.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningScheduledExecutorServiceBridges {
    public static ScheduledFuture schedule(ListeningScheduledExecutorService executorService,
                                                                                      Callable callable, long delay, TimeUnit timeUnit) {
        return executorService.schedule(callable, delay, timeUnit);
    }

    public static ScheduledFuture schedule(ListeningScheduledExecutorService executorService,
                                                                                      Runnable runnable, long delay, TimeUnit timeUnit) {
        return executorService.schedule(runnable, delay, timeUnit);
    }

    /**
     * Each run starts delay after the previous one ends: with initialDelay 1, delay 5 seconds and
     * a task taking 2 seconds, runs start at 1, 8 and 15.
     */
    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService executorService,
                                                                                             Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return executorService.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    /**
     * Starts follow a fixed clock from the first: with initialDelay 1 and period 5 seconds they
     * fall at 1, 6 and 11, as long as each run finishes within the period.
     */
    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService executorService,
                                                                                         Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return executorService.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }
}
