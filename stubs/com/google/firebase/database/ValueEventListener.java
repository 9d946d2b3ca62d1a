// Stands in for the realtime database client: the listener for the value at a path.
package com.google.firebase.database;

public interface ValueEventListener {
    /**
     * The data at the path.
     */
    void onDataChange(DataSnapshot snapshot);

    /**
     * The read was cancelled by an error.
     */
    void onCancelled(DatabaseError error);
}
