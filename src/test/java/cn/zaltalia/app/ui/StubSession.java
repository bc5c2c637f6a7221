package cn.zaltalia.app.ui;

import stubserver.StubApiServer;

/** A stub server of a test class's own, so its writes stay in that class. */
public final class StubSession {
    private StubSession() {
    }

    public static StubApiServer start() throws Exception {
        StubApiServer server = StubApiServer.start(0);
        server.pointAppAt();
        return server;
    }

    /** Stops the server and gives the hosts back to the run's own server (HostApp). */
    public static void stop(StubApiServer server) {
        server.stop();
        for (String name : StubApiServer.HOST_SETTINGS) {
            System.clearProperty(name);
        }
    }
}
