// Stands in for the realtime database client: a listener that hands on the first event only.
package com.google.firebase.database;

public class SingleValueEventListener implements ValueEventListener {
    private final ValueEventListener listener;
    private boolean fired;

    public SingleValueEventListener(Query query, ValueEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!fired) {
            fired = true;
            listener.onDataChange(snapshot);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (!fired) {
            fired = true;
            listener.onCancelled(error);
        }
    }
}
