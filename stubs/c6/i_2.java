// Stands in for the realtime database client: a path of keys split on '/'.
package c6;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public static final i_2 f = new i_2("");

    public final List<String> segments = new ArrayList<>();

    public i_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * The given path below this one.
     */
    public i_2 j(i_2 child) {
        i_2 path = new i_2("");
        path.segments.addAll(segments);
        path.segments.addAll(child.segments);
        return path;
    }
}
