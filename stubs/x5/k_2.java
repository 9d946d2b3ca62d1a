// Stands in for the realtime database client: a listener that hands on the first event only.
package x5;

public class k_2 implements o_2 {
    private final o_2 listener;
    private boolean fired;

    public k_2(m_2 query, o_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(a_2 snapshot) {
        if (!fired) {
            fired = true;
            listener.a(snapshot);
        }
    }

    @Override
    public void b(b_2 error) {
        if (!fired) {
            fired = true;
            listener.b(error);
        }
    }
}
