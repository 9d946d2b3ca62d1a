// Stands in for the realtime database client: a path of keys split on '/'.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private static final Path EMPTY_PATH = new Path("");

    public final List<String> segments = new ArrayList<>();

    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public static Path getEmptyPath() {
        return EMPTY_PATH;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * The given path below this one.
     */
    public Path child(Path child) {
        Path path = new Path("");
        path.segments.addAll(segments);
        path.segments.addAll(child.segments);
        return path;
    }
}
