package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of text delimited by a \n or \r\n sequence of characters from an
 * underlying stream, buffering its data in a fixed-size byte array. Only the
 * charset {@link Charsets#SUPPORTED} is accepted.
 */
public class LineReader implements Closeable {
  public final InputStream in;
  public final Charset charset;

  /*
   * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end
   * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
   * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
   * {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1.
   */
  public byte[] buf;
  public int pos;
  public int end;


  /**
   * Constructs a new {@code LineReader} with the specified stream and charset.
   *
   * @param in the {@code InputStream} to read data from.
   * @param charset the encoding used when reading bytes. Only {@link Charsets#SUPPORTED} is supported
   *
   * @throws NullPointerException if {@code charset} is null.
   * @throws IllegalArgumentException if the specified charset is not {@link Charsets#SUPPORTED}.
   */
  public LineReader(InputStream in, Charset charset) {
    if (charset == null) {
      // Throwing null raises a NullPointerException.
      throw null;
    }
    // Only Charsets.SUPPORTED passes; equals accepts any Charset instance for it.
    if (!charset.equals(Charsets.SUPPORTED)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.in = in;
    this.charset = charset;

    // Fixed 8192-byte buffer. Longer lines are assembled in the ByteArrayOutputStream in readLine.
    int capacity = 8192;

    buf = new byte[capacity];
  }

  /**
   * Closes the reader by closing the underlying {@code InputStream} and
   * marking this reader as closed.
   *
   * @throws IOException for errors when closing the underlying {@code InputStream}.
   */
  @Override
  public void close() throws IOException {
    // Locks the same stream as readLine, so close cannot null buf mid-read. A second close does
    // nothing because buf is already null.
    synchronized (in) {
      if (buf != null) {
        buf = null;
        in.close();
      }
    }
  }

  /**
   * Reads new input data into the buffer. Call only with pos == end or end == -1,
   * depending on the desired outcome if the function throws.
   */
  public final void fillBuffer() throws IOException {
    // A short read is accepted. Only -1 means end of stream, and it is turned into EOFException.
    int result = in.read(buf, 0, buf.length);
    if (result == -1) {
      throw new EOFException();
    }
    // pos and end change only after a successful read, so a throw leaves the caller's marker (pos
    // == end or end == -1) intact.
    pos = 0;
    end = result;
  }
  
  /**
   * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"}.
   * A line terminator is not returned as part of the returned string.
   *
   * @return the contents of the line, not including any line termination
   *     characters.
   *
   * @throws EOFException when the end of the stream is reached before a line terminator
   * @throws IOException for errors when reading from underlying Stream or when stream is
   *         already closed
   */
  public String readLine() throws IOException {
    // Reads are serialized on the stream object, which close also locks.
    synchronized (in) {
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }

      // Read more data if we are at the end of the buffered data.
      // Though it's an error to read after an exception, we will let {@code fillBuffer()}
      // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
      if (pos >= end) {
        fillBuffer();
      }
      // Try to find LF in the buffered data and return the line if successful.
      for (int i = pos; i != end; ++i) {
        if (buf[i] == '\n') {
          // A CR is stripped only if it lies inside this line. For example, "ab\r\n" at pos 0
          // gives i = 3, lineEnd = 2, the line "ab", and pos = 4.
          int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
          String res = new String(buf, pos, lineEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // Let's anticipate up to 80 characters on top of those already read.
      ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
        @Override
        public String toString() {
          // Drops a trailing CR from the whole line. This covers a "\r\n" split across two fills,
          // where '\n' lands at pos of the new fill.
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // Since we control the charset, this should never happen.
          }
        }
      };

      while (true) {
        // Saves the unterminated tail before fillBuffer overwrites buf.
        out.write(buf, pos, end - pos);
        // Mark unterminated line in case fillBuffer throws EOFException or IOException.
        end = -1;
        fillBuffer();
        // Try to find LF in the buffered data and return the line if successful.
        for (int i = pos; i != end; ++i) {
          if (buf[i] == '\n') {
            if (i != pos) {
              out.write(buf, pos, i - pos);
            }
            // Bytes after the '\n' stay buffered for the next readLine.
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }
}
