package com.norbebex.african100startups.util;

import java.util.List;

/**
 * A shared gate that callers consult with a cached list and a key before fetching data. On
 * construction it takes the single String-keyed RateLimiter.
 */
public class RequestGate {
    private static RequestGate instance;
    private RateLimiter<String> rateLimiter;

    public RequestGate() {
        this.rateLimiter = RateLimiter.getInstance();
    }

    public static RequestGate getInstance() {
        if(instance == null){
            instance = new RequestGate();
        }
        return instance;
    }

    // Every request is currently allowed
    public boolean shouldFetch(List db, String key){
        return true;
    }

}
