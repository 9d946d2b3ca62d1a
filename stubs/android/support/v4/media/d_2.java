// Stand-in: a shrunk helper that starts a StringBuilder with the given text.
package android.support.v4.media;

public final class d_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
