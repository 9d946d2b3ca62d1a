/*
 * Handles a socket error by logging it at debug level and then releasing the handler's WebSocket.
 */
package websocket;

import java.io.EOFException;

import socket.SocketError;

public class OnErrorTask implements Runnable {
    public final WebSocket.ConnectionHandler handler;
    public final SocketError error;

    public OnErrorTask(WebSocket.ConnectionHandler handler, SocketError error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        String info = "WebSocket error.";
        // An end-of-stream cause is logged as a plain EOF note without the error object, while
        // other errors are logged with it attached.
        if (error.getCause() != null &&
                error.getCause() instanceof EOFException) {
            info = "WebSocket reached EOF.";
            handler.webSocket.logger.debug(info, null);
        } else {
            handler.webSocket.logger.debug(info, error);
        }

        WebSocket.release(handler.webSocket);
    }
}
