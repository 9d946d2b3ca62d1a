/*
 * Exercises the WebSocket client against a local java_websocket server on a free loopback port,
 * and against a bare socket that never answers. The server callbacks queue connections and
 * strings, and next() takes them in arrival order within five seconds. Client fields are touched
 * only through on(), which runs the lambda on the client's scheduler and waits for it. Each test
 * ends by expecting the scheduler to terminate and closed to be set.
 */
package websocket;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class WebSocketTest {
    /**
     * Filled on server threads and drained on the test thread; it mixes connections and strings,
     * so each reader knows by position which comes next.
     */
    final BlockingQueue<Object> server = new LinkedBlockingQueue<>();
    /**
     * Awaited in start() because WebSocketServer.start() returns before the server is listening.
     */
    final CountDownLatch started = new CountDownLatch(1);
    // Greets each client with "hello" and queues its connection, the texts it receives and "closed".
    final WebSocketServer loopback = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        @Override public void onOpen(org.java_websocket.WebSocket c, ClientHandshake h) { server.add(c); c.send("hello"); }
        @Override public void onMessage(org.java_websocket.WebSocket c, String m) { server.add(m); }
        @Override public void onClose(org.java_websocket.WebSocket c, int code, String r, boolean remote) { server.add("closed"); }
        @Override public void onError(org.java_websocket.WebSocket c, Exception e) { }
        @Override public void onStart() { started.countDown(); }
    };
    org.java_websocket.WebSocket conn;

    @Before public void start() throws Exception { loopback.start(); assertTrue(started.await(5, SECONDS)); }
    @After public void stop() throws Exception { loopback.stop(1000); }

    Object next() throws Exception { Object o = server.poll(5, SECONDS); assertNotNull(o); return o; }
    <T> T on(WebSocket ws, Callable<T> c) throws Exception { return ws.scheduler.submit(c).get(5, SECONDS); }

    // The greeting comes back: with no ping scheduled, other text is sent on.
    WebSocket open() throws Exception {
        WebSocket ws = new WebSocket(URI.create("ws://127.0.0.1:" + loopback.getPort()), new Logger("ws"));
        ws.connect(30);
        // onOpen queues the connection before it sends the greeting, so the connection always
        // comes first.
        conn = (org.java_websocket.WebSocket) next();
        assertEquals("hello", next());
        return ws;
    }

    @Test public void openMessagesClose() throws Exception {
        WebSocket ws = open();
        // Just after opening, the test expects opened set, the connect timeout cancelled and a
        // ping due within a second.
        assertTrue(on(ws, () -> ws.opened && ws.connectTimeout.isCancelled() && ws.pingTask.getDelay(SECONDS) <= 1));
        // Every field access runs on the scheduler, so it is ordered with the client's own tasks.
        on(ws, () -> ws.pingTask = null);
        // "0" schedules nothing and "30" a retry, both consumed; "bye" finds the ping and is sent.
        conn.send("0");
        conn.send("30");
        conn.send("bye");
        // An echoed "0" or "30" would arrive before "bye" and fail here.
        assertEquals("bye", next());
        // After "30" the ping lies more than 20 seconds out, well past the one-second start.
        assertTrue(on(ws, () -> ws.pingTask.getDelay(SECONDS) > 20));
        on(ws, () -> { ws.pingTask = null; return ws.closed = true; });
        // Called from the test thread; while closed is set, the message must leave pingTask null.
        ws.handler.onMessage("hi");
        // Reopening the flag means the real close below has to set closed again.
        assertNull(on(ws, () -> { ws.closed = false; return ws.pingTask; }));
        conn.close();
        assertEquals("closed", next());
        assertTrue(ws.scheduler.awaitTermination(5, SECONDS));
        assertTrue(ws.closed);
    }

    @Test public void errorsRelease() throws Exception {
        for (Exception e : new Exception[] {new EOFException(), new IOException("reset")}) {
            WebSocket ws = open();
            // Called directly, as if the connection had failed; the server must then see the
            // close.
            ws.handler.onError(e);
            assertEquals("closed", next());
            assertTrue(ws.scheduler.awaitTermination(5, SECONDS));
            assertTrue(ws.closed);
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ws")) {
            // A logged throwable needs a cause here, or getCause().getMessage() throws;
            // IOException("reset") should read "WebSocket error. reset".
            logged.add(i.msg + (i.throwable == null ? "" : " " + i.throwable.getCause().getMessage()));
        }
        // A miss prints every captured line; order and extra lines don't matter.
        assertTrue(logged.toString(), logged.containsAll(List.of("WebSocket reached EOF.", "WebSocket error. reset")));
    }

    @Test public void connectTimeoutDropsASilentPeer() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            WebSocket ws = new WebSocket(URI.create("ws://127.0.0.1:" + silent.getLocalPort()), new Logger("ws"));
            ws.connect(1);
            try (Socket peer = silent.accept()) {
                // If the client never closes, the read throws after five seconds and the test
                // fails.
                peer.setSoTimeout(5000);
                InputStream in = peer.getInputStream();
                // the handshake, then EOF; with the connection left up the read times out
                while (in.read() != -1) { }
            }
            assertTrue(ws.scheduler.awaitTermination(5, SECONDS));
            assertTrue(ws.closed);
        }
    }
}
