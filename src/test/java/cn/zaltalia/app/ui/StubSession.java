package cn.zaltalia.app.ui;

import org.junit.rules.ExternalResource;

import stubserver.StubApiServer;

/** A stub server of a test class's own (a class rule), so its writes stay in that class. */
public final class StubSession extends ExternalResource {
    private StubApiServer server;

    public StubApiServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        server = start();
    }

    @Override
    protected void after() {
        stop(server);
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
