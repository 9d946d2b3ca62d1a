/*
 * Handles one incoming text for the handler's WebSocket, dropping it if the socket is closed and
 * stopping the socket's timers otherwise.
 */
package websocket;

public class PendingMessageTask implements Runnable {
    public final WebSocket.ConnectionHandler handler;
    public final String message;

    public PendingMessageTask(WebSocket.ConnectionHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        WebSocket ws = handler.webSocket;
        String m = message;

        if (ws.closed) {
            return;
        }

        ws.stopTimers();

        // Without a scheduled ping, short numbers are taken as a retry delay. "30" calls
        // scheduleRetry(30) and is not sent, "0" or "-5" is dropped with no retry, while "hello"
        // calls scheduleRetry(1) and is still sent.
        boolean isPingScheduled = ws.pingTask != null;
        if (!isPingScheduled) {
            // A message of up to six characters may be a plain number
            if (m.length() <= 6) {
                try {
                    int s = Integer.parseInt(m);
                    if (s > 0) {
                        ws.scheduleRetry(s);
                    }
                    m = null;
                } catch (NumberFormatException e) {
                    ws.scheduleRetry(1);
                }
            } else {
                ws.scheduleRetry(1);
            }

            if (m == null) {
                return;
            }
        }

        ws.sendText(m);
    }
}
