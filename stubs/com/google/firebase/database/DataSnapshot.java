// Stands in for the realtime database client: a snapshot of the data at a reference.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

import java.util.List;

public class DataSnapshot {
    public final IndexedNode node;
    public final DatabaseReference query;

    public DataSnapshot(DatabaseReference ref, IndexedNode node) {
        this.node = node;
        this.query = ref;
    }

    /**
     * The key: the last segment of the path, null at the root.
     */
    public String getKey() {
        List<String> segments = query.path.segments;
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /**
     * The value: a String, Long, Double or Boolean, a Map for an object, null when absent.
     */
    public Object getValue() {
        return node.getNode().getValue();
    }
}
