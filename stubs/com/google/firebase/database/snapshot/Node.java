// Stands in for the realtime database client: a node of the document, a leaf value or children by
// key.
package com.google.firebase.database.snapshot;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Node {
    final Object leaf;
    final TreeMap<String, Node> children = new TreeMap<>();

    Node(Object leaf) {
        this.leaf = leaf;
    }

    /**
     * The node of a parsed JSON value. Whole numbers become Long, others Double; null members are
     * absent.
     */
    public static Node of(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Node node = new Node(null);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!object.isNull(key)) {
                    node.children.put(key, of(object.get(key)));
                }
            }
            return node;
        }
        if (json instanceof Integer || json instanceof Long) {
            return new Node(((Number) json).longValue());
        }
        if (json instanceof Number) {
            return new Node(((Number) json).doubleValue());
        }
        return new Node(json);
    }

    /**
     * The child with the given key, an empty node when there is none.
     */
    public Node child(String key) {
        Node child = children.get(key);
        return child != null ? child : new Node(null);
    }

    /**
     * A String, Long, Double or Boolean for a leaf, a Map in key order for an object, null when
     * empty.
     */
    public Object getValue() {
        if (children.isEmpty()) {
            return leaf;
        }
        // Always a Map here; the client returns a List when all keys are whole numbers filling
        // densely from 0.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            map.put(child.getKey(), child.getValue().getValue());
        }
        return map;
    }
}
