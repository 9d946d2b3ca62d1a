// Stands in for the realtime database client: the repository, which serves one JSON document read
// from a file named by a system property.
package c6;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import k6.Node;

import org.json.JSONException;
import org.json.JSONObject;

import x5.a_2;
import x5.b_2;
import x5.d_2;

public class Repo {

    /**
     * Reads the document once and delivers the data at the registration's path, or the error, on
     * the main thread.
     */
    public void register(m0_2 registration) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String file = System.getProperty("firebase.database");
            if (file == null) {
                throw new IOException("the system property firebase.database is not set");
            }
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            Node node = Node.of(new JSONObject(text));
            for (String key : registration.path.segments) {
                node = node.child(key);
            }
            a_2 snapshot = new a_2(new d_2(this, registration.path), k6.i_2.j(node));
            main.post(() -> registration.listener.a(snapshot));
        } catch (IOException | JSONException e) {
            b_2 error = new b_2("Cannot read the database: " + e);
            main.post(() -> registration.listener.b(error));
        }
    }
}
