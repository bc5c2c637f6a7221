package cn.zaltalia.app.ui;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.StubApiServer;

/** Runs the stub API server for a test class, with the app's host settings pointed at it. */
public abstract class StubServerTestBase {
    protected static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubApiServer.start(0);
        server.pointAppAt();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
