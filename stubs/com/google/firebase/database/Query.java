// Stands in for the realtime database client: a query on one path of the database.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;

public class Query {
    final Repo repo;
    final Path path;

    public Query(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    /**
     * Adds the registration: the repository reads the database once and delivers the result.
     */
    public void addEventRegistration(ValueEventRegistration registration) {
        repo.addEventCallback(registration);
    }

    public Path getPath() {
        return path;
    }
}
