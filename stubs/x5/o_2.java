// Stands in for the realtime database client: the listener for the value at a path.
package x5;

public interface o_2 {
    /**
     * The data at the path.
     */
    void a(a_2 snapshot);

    /**
     * The read was cancelled by an error.
     */
    void b(b_2 error);
}
