/*
 * Drives LineReader over ASCII streams whose reads are capped at n bytes, so lines and CR LF pairs
 * land across several fills. The tests show the reader returns lines without their LF or CR LF and
 * keeps a CR that no LF follows. It throws EOFException at the end even when unterminated text is
 * left over. It refuses reads after close and rejects a null or UTF-8 charset.
 */
package app.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LineReaderTest {

  /** A stream whose reads return at most n bytes. */
  private static InputStream chunks(String s, int n) {
    return new ByteArrayInputStream(s.getBytes(StandardCharsets.US_ASCII)) {
      @Override
      public synchronized int read(byte[] b, int off, int len) {
        // Math.min keeps each read at n bytes or fewer, whatever length the reader asks for.
        return super.read(b, off, Math.min(len, n));
      }
    };
  }

  @Test
  public void readsLfAndCrlfLinesThenEof() throws IOException {
    LineReader r = new LineReader(chunks("a\nb\r\n\nc", 100), Charsets.SUPPORTED);
    assertEquals("a", r.readLine());
    assertEquals("b", r.readLine());
    assertEquals("", r.readLine());
    // The trailing "c" has no terminator, and the reader throws instead of returning it.
    assertThrows(EOFException.class, r::readLine);
  }

  @Test
  public void joinsLinesAcrossFills() throws IOException {
    // "ab\r" | "\ncd" | "\nx\rY" | "\n": the CR LF is split, "cd" and "x\rY" end in a later fill
    LineReader r = new LineReader(chunks("ab\r\ncd\nx\rY\n", 3), Charsets.SUPPORTED);
    assertEquals("ab", r.readLine());
    assertEquals("cd", r.readLine());
    assertEquals("x\rY", r.readLine());
    // The 1 MiB cap is larger than the 10004-byte stream, so how the long line splits depends only
    // on the read sizes the reader itself asks for.
    String longLine = "x".repeat(10000);
    r = new LineReader(chunks(longLine + "\r\nz\n", 1 << 20), Charsets.SUPPORTED);
    assertEquals(longLine, r.readLine());
    assertEquals("z", r.readLine());
  }

  @Test
  public void rejectsClosedReaderAndOtherCharsets() throws IOException {
    LineReader r = new LineReader(chunks("a\n", 10), Charsets.SUPPORTED);
    r.close();
    assertEquals("LineReader is closed", assertThrows(IOException.class, r::readLine).getMessage());
    assertThrows(NullPointerException.class, () -> new LineReader(chunks("", 1), null));
    assertThrows(IllegalArgumentException.class,
        () -> new LineReader(chunks("", 1), StandardCharsets.UTF_8));
  }
}
