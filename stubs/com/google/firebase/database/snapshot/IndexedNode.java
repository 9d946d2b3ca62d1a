// Stands in for the realtime database client: an indexed node, whose children iterate in key order.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexedNode implements Iterable<NamedNode> {
    private final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    public Node getNode() {
        return node;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        // Plain string order here; the client sorts whole-number keys first, numerically.
        for (Map.Entry<String, Node> child : node.children.entrySet()) {
            named.add(new NamedNode(new ChildKey(child.getKey()), child.getValue()));
        }
        return named.iterator();
    }
}
