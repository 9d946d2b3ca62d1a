// Stands in for the realtime database client: the repository, which serves one JSON document read
// from a file named by a system property.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import org.json.JSONException;
import org.json.JSONObject;
public class Repo {

    /**
     * Reads the document once and delivers the data at the registration's path, or the error, on
     * the main thread.
     */
    public void addEventCallback(ValueEventRegistration registration) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // Reads a local file once, where the client syncs with the server and keeps reporting
            // changes.
            String file = System.getProperty("firebase.database");
            if (file == null) {
                throw new IOException("the system property firebase.database is not set");
            }
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            Node node = Node.of(new JSONObject(text));
            for (String key : registration.path.segments) {
                node = node.child(key);
            }
            DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, registration.path), IndexedNode.from(node));
            main.post(() -> registration.listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError("Cannot read the database: " + e);
            main.post(() -> registration.listener.onCancelled(error));
        }
    }
}
