// Stands in for the realtime database client: a child node with its key.
package k6;

public class m_2 {
    public final ChildKey a;
    public final Node b;

    public m_2(ChildKey key, Node node) {
        this.a = key;
        this.b = node;
    }
}
