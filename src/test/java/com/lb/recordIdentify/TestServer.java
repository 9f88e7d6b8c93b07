package com.lb.recordIdentify;

import stubs.server.AppServer;

/**
 * One local server stand-in for the whole test run: the app's URLs are read once, so every test
 * talks to the same one.
 */
public final class TestServer {
    private static AppServer server;

    public static synchronized AppServer get() {
        if (server == null) {
            server = AppServer.start(0);
        }
        return server;
    }
}
