/*
 * Local HTTP server for tests. Each request is recorded in requests as "METHOD uri body" and then
 * answered with a 200 "ok" body. When hang is set, the handler instead waits on release until stop
 * is called. Tests build URLs from base and poll requests to wait for traffic.
 */
package app.download;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/** HTTP server on 127.0.0.1 that records "METHOD uri body" and answers "ok", or hangs until stopped. */
class TestServer {
    final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    final CountDownLatch release = new CountDownLatch(1);
    /**
     * Several handler threads let later requests be recorded while one handler is hung.
     */
    final ExecutorService pool = Executors.newFixedThreadPool(4);
    final HttpServer server;
    final String base;
    volatile boolean hang;

    TestServer() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
            try {
                if (hang) release.await();
            } catch (InterruptedException ignored) {
            }
            byte[] out = "ok".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.setExecutor(pool);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        // Releasing the latch first lets hung handlers finish before the server and its threads
        // are shut down.
        release.countDown();
        server.stop(0);
        pool.shutdownNow();
    }
}
