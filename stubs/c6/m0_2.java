// Stands in for the realtime database client: a listener registered on a path.
package c6;

import x5.o_2;

public class m0_2 {
    public final Repo repo;
    public final o_2 listener;
    public final i_2 path;

    public m0_2(Repo repo, o_2 listener, i_2 path) {
        this.repo = repo;
        this.listener = listener;
        this.path = path;
    }
}
