// Stands in for the realtime database client: a snapshot of the data at a reference.
package x5;

import java.util.List;

public class a_2 {
    public final k6.i_2 a;
    public final d_2 b;

    public a_2(d_2 ref, k6.i_2 node) {
        this.a = node;
        this.b = ref;
    }

    /**
     * The key: the last segment of the path, null at the root.
     */
    public String a() {
        List<String> segments = b.path.segments;
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /**
     * The value: a String, Long, Double or Boolean, a Map for an object, null when absent.
     */
    public Object b() {
        return a.c.getValue();
    }
}
