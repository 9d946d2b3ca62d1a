// Stands in for the realtime database client: the database instance, one per app.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public Repo repo;

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Readies the repository the references are made on.
     */
    public void ensureRepo() {
        if (repo == null) {
            repo = new Repo();
        }
    }
}
