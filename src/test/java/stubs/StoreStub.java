/*
 * Serves, on a free loopback port, a minimal HTML page that matches VersionChecker's selector and
 * holds the given version, and points the store.url system property at it. Call stop to shut the
 * server down.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** Play Store stand-in: lists the given version on 127.0.0.1 and points store.url at it. */
public class StoreStub {
    private final HttpServer server;

    public StoreStub(String version) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when store.url is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context also matches the path formed by the base URL plus the appended app id.
        server.createContext("/", exchange -> {
            byte[] page = ("<div>Current Version</div><span>" + version + "</span>").getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        System.setProperty("store.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
