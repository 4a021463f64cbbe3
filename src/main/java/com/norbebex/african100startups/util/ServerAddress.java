package com.norbebex.african100startups.util;

/**
 * The server's address: one setting for the API, the analytics endpoint and every image and file URL.
 * It is this machine by default, where the server stand-in (stubs/) listens; the system property
 * "a1s.server" points it elsewhere.
 */
public final class ServerAddress {

    public static final String URL = System.getProperty("a1s.server", "http://127.0.0.1:8089/");

    private ServerAddress() {
    }
}
