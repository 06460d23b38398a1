package cn.lanvilor.inputmethod;

import com.sun.net.httpserver.HttpServer;
import com.thl.framework.ConstantConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Points the app at a server stand-in on a free port, and waits for answers on the main looper.
 */
public final class TestSupport {

    private static HttpServer server;

    public static void useServer() throws Exception {
        if (server == null) {
            server = AppServer.start(0);
        }
        ConstantConfig.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
