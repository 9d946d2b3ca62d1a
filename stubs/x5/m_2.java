// Stands in for the realtime database client: a query on one path of the database.
package x5;

import c6.Repo;
import c6.i_2;
import c6.m0_2;

public class m_2 {
    final Repo repo;
    final i_2 path;

    public m_2(Repo repo, i_2 path) {
        this.repo = repo;
        this.path = path;
    }

    /**
     * Adds the registration: the repository reads the database once and delivers the result.
     */
    public void a(m0_2 registration) {
        repo.register(registration);
    }

    /**
     * The query's spec, which is its path.
     */
    public i_2 b() {
        return path;
    }
}
