// Stands in for the realtime database client: the key of a child node.
package com.google.firebase.database.snapshot;

public class ChildKey {
    private final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    public String asString() {
        return key;
    }
}
