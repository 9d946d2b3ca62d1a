// Stands in for the realtime database client: an error that cancelled a read.
package x5;

public class b_2 {
    public final String b;

    public b_2(String message) {
        this.b = message;
    }
}
