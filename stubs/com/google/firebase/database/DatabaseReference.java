// Stands in for the realtime database client: a reference to one path of the database.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class DatabaseReference extends Query {

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }

    /**
     * The reference to the child at the given path below this one.
     */
    public DatabaseReference child(String child) {
        // Unchecked here, though the client rejects invalid child paths.
        return new DatabaseReference(repo, path.child(new Path(child)));
    }
}
