// Stands in for the realtime database client: an indexed node, whose children iterate in key order.
package k6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class i_2 implements Iterable<m_2> {
    public final Node c;

    private i_2(Node node) {
        this.c = node;
    }

    public static i_2 j(Node node) {
        return new i_2(node);
    }

    @Override
    public Iterator<m_2> iterator() {
        List<m_2> named = new ArrayList<>();
        for (Map.Entry<String, Node> child : c.children.entrySet()) {
            named.add(new m_2(new ChildKey(child.getKey()), child.getValue()));
        }
        return named.iterator();
    }
}
