/*
 * WebSocket's client wraps each onError exception in one of these before it queues the error task.
 */
package socket;

/**
 * A socket failure; the cause is the exception behind it.
 */
public class SocketError extends Exception {
    public SocketError(Throwable cause) {
        super(cause);
    }
}
