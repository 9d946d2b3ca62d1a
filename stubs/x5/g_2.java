// Stands in for the realtime database client: the database instance, one per app.
package x5;

import c6.Repo;

public class g_2 {
    private static g_2 instance;

    public Repo c;

    public static g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /**
     * Readies the repository the references are made on.
     */
    public void a() {
        if (c == null) {
            c = new Repo();
        }
    }
}
