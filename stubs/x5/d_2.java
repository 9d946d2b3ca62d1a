// Stands in for the realtime database client: a reference to one path of the database.
package x5;

import c6.Repo;
import c6.i_2;

public class d_2 extends m_2 {

    public d_2(Repo repo, i_2 path) {
        super(repo, path);
    }

    /**
     * The reference to the child at the given path below this one.
     */
    public d_2 c(String child) {
        return new d_2(repo, path.j(new i_2(child)));
    }
}
