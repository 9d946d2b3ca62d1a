// Stands in for the realtime database client: a listener registered on a path.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;

public class ValueEventRegistration {
    public final Repo repo;
    public final ValueEventListener listener;
    public final Path path;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, Path path) {
        this.repo = repo;
        this.listener = listener;
        this.path = path;
    }
}
