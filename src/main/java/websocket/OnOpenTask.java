/*
 * Runs when the connection opens: it cancels the connect timeout, marks the WebSocket as opened,
 * logs at debug level and then calls stopTimers on it.
 */
package websocket;

public class OnOpenTask implements Runnable {
    public final WebSocket.ConnectionHandler handler;

    public OnOpenTask(WebSocket.ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.webSocket.connectTimeout.cancel(false);
        handler.webSocket.opened = true;

        if (handler.webSocket.logger.isDebugEnabled()) {
            handler.webSocket.logger.debug("websocket opened", null);
        }

        handler.webSocket.stopTimers();
    }
}
