// Stand-in: AppCompatActivity under the shrunk name the code uses; it hands on to the real androidx class.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    /**
     * The default back action: b() runs it even where a screen overrides onBackPressed.
     */
    public final Back h = new Back();

    public class Back {
        public void b() {
            h_2.super.onBackPressed();
        }
    }
}
