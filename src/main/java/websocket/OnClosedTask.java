/*
 * Runs when the connection closes: it logs a debug line if debug logging is on, then passes the
 * handler's WebSocket to WebSocket.release.
 */
package websocket;

public class OnClosedTask implements Runnable {
    public final WebSocket.ConnectionHandler handler;

    public OnClosedTask(WebSocket.ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.webSocket.logger.isDebugEnabled()) {
            handler.webSocket.logger.debug("closed", null);
        }

        WebSocket.release(handler.webSocket);
    }
}
