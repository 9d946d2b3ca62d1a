/*
 * Wraps a Java-WebSocket client so that every event callback becomes a task on a single scheduler
 * thread; those tasks, the connect timeout and the ping never run at the same time. connect arms
 * the timeout before it opens, so an attempt that never finishes is released. release either
 * closes through the handshake or drops the connection, then marks the socket closed, cancels both
 * timers and shuts the scheduler down.
 */
package websocket;

import java.net.URI;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import logging.Logger;
import socket.SocketError;

/**
 * A websocket connection over Java-WebSocket's client. Each event of the client runs its task on the
 * socket's own single-thread scheduler, which also holds the connect timeout and the ping.
 */
public class WebSocket {
    public final Logger logger;
    public final ConnectionHandler handler;
    // Events that arrive after release are dropped.
    public final ScheduledThreadPoolExecutor scheduler =
            new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.DiscardPolicy());
    public ScheduledFuture<?> connectTimeout;
    public ScheduledFuture<?> pingTask;
    public boolean opened;
    /**
     * release reads opened to choose between a close handshake and dropping the connection, and it
     * sets closed.
     */
    public boolean closed;

    public WebSocket(URI uri, Logger logger) {
        this.logger = logger;
        this.handler = new ConnectionHandler(uri, this);
    }

    public void connect(int timeoutSeconds) {
        // The timeout is scheduled before handler.connect so it covers the whole attempt, and it
        // runs release on the scheduler thread.
        connectTimeout = scheduler.schedule(() -> release(this), timeoutSeconds, TimeUnit.SECONDS);
        handler.connect();
    }

    public void stopTimers() {
        // cancel(false) does not interrupt a running task; when the timeout's own release reaches
        // this line, its future is the one running, and it finishes normally.
        connectTimeout.cancel(false);
        if (pingTask != null) {
            pingTask.cancel(false);
        }
    }

    public void scheduleRetry(int seconds) {
        // Each call replaces pingTask, so stopTimers cancels only the latest future.
        pingTask = scheduler.schedule(handler::sendPing, seconds, TimeUnit.SECONDS);
    }

    public void sendText(String text) {
        handler.send(text);
    }

    /** Before the socket opened there is no handshake to close, so the connection itself is dropped. */
    public static void release(WebSocket webSocket) {
        if (webSocket.opened) {
            webSocket.handler.close();
        } else {
            webSocket.handler.closeConnection(CloseFrame.NEVER_CONNECTED, "not opened");
        }
        webSocket.closed = true;
        webSocket.stopTimers();
        webSocket.scheduler.shutdown();
    }

    public static class ConnectionHandler extends WebSocketClient {
        public final WebSocket webSocket;

        public ConnectionHandler(URI uri, WebSocket webSocket) {
            super(uri);
            this.webSocket = webSocket;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            // Callbacks arrive on the client's own threads; passing them to the scheduler keeps
            // all socket work on one thread.
            webSocket.scheduler.execute(new OnOpenTask(this));
        }

        @Override
        public void onMessage(String message) {
            webSocket.scheduler.execute(new PendingMessageTask(this, message));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            webSocket.scheduler.execute(new OnClosedTask(this));
        }

        @Override
        public void onError(Exception ex) {
            webSocket.scheduler.execute(new OnErrorTask(this, new SocketError(ex)));
        }
    }
}
