package com.norbebex.african100startups.util;

import android.util.ArrayMap;

import java.util.concurrent.TimeUnit;

/**
 * A single lazily created instance keyed by strings. It holds a map of last request times per key
 * and a one-minute interval.
 */
public class RateLimiter<KEY> {
    private ArrayMap<KEY, Long> lastRequestTimes;
    private final long intervalMillis = TimeUnit.MINUTES.toMillis(1);
    private static RateLimiter<String> instance;

    private RateLimiter() {
        lastRequestTimes = new ArrayMap<>();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RateLimiter<String> getInstance(){
        if(instance == null)
            instance = new RateLimiter<>();
        return instance;

    }

}
