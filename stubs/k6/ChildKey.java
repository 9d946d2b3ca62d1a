// Stands in for the realtime database client: the key of a child node.
package k6;

public class ChildKey {
    public final String c;

    public ChildKey(String key) {
        this.c = key;
    }
}
