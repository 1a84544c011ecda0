package oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** An {@link InputStream} that reads the concatenated content of Zip entries. */
public final class ZipEntryInputStream extends FilterInputStream {
  public long remainingBytes;
  public final HeaderParser headerBuffer;
  public byte[] buffer;
  public boolean eof;
  public boolean archiveEnd;

  public ZipEntryInputStream(InputStream in) {
    super(in);
    headerBuffer = new HeaderParser();
    buffer = new byte[4096];
    eof = false;
    archiveEnd = false;
  }

  /**
   * Continues reading this input stream at the next Zip entry and returns that Zip entry's header.
   *
   * <p>If the previous Zip entry was incompletely read, it's read to the end before returning the
   * next header.
   *
   * @return The parsed leading file header of the next ZipEntry.
   * @throws ExtractorException if the next entry is bigger than 4GiB.
   * @throws IOException if reading the underlying stream fails.
   */
  public final EntryHeader nextEntry() throws IOException {
    // A partly read entry is drained first, so the stream sits at the next local header.
    if (this.remainingBytes > 0) {
      while (read(this.buffer, 0, this.buffer.length) != -1) {
        continue;
      }
    }
    // After the end, every call returns the placeholder header with a null name and size -1.
    if (this.eof || this.archiveEnd) {
      return new EntryHeader(null, -1, -1, false, false, null);
    }
    // 30 bytes is the fixed part of a ZIP local file header. The name and extra field come after
    // it.
    if (!readHeader(30)) {
      this.eof = true;
      return this.headerBuffer.build();
    }
    EntryHeader header = this.headerBuffer.build();
    if (header.isEndOfArchive) {
      this.archiveEnd = true;
      return header;
    } else if (header.size == 4294967295L) {
      throw new ExtractorException("Files bigger than 4GiB are not supported.");
    } else {
      int remainingHeaderSize = this.headerBuffer.headerSize - 30;
      long requiredLength = remainingHeaderSize;
      int length = this.buffer.length;
      // The buffer doubles until the variable part fits. For example, 4096 becomes 8192 for 5000
      // bytes.
      if (requiredLength > length) {
        do {
          length += length;
        } while (length < requiredLength);
        this.buffer = Arrays.copyOf(this.buffer, length);
      }
      if (!readHeader(remainingHeaderSize)) {
        this.eof = true;
        return this.headerBuffer.build();
      }
      EntryHeader fullHeader = this.headerBuffer.build();
      // From here read() returns only this entry's data, up to size bytes.
      this.remainingBytes = fullHeader.size;
      return fullHeader;
    }
  }

  /**
   * Tries at most two reads to fill length bytes. Returns false if the data is still short.
   */
  public final boolean readHeader(int length) throws IOException {
    byte[] bytes = this.buffer;
    int read = super.read(bytes, 0, length);
    int max = Math.max(0, read);

    HeaderParser parser = this.headerBuffer;
    if (max != length) {
      int missing = length - max;

      read = super.read(this.buffer, max, missing);
      int max2 = Math.max(0, read);

      if (max2 != missing) {
        parser.append(this.buffer, 0, max);
        return false;
      }
    }
    parser.append(this.buffer, 0, length);
    return true;
  }

  @Override // java.io.FilterInputStream, java.io.InputStream
  public final int read() throws IOException {
    byte[] one = new byte[1];
    int n = read(one, 0, 1);
    return n > 0 ? one[0] & 0xFF : -1;
  }

  @Override // java.io.FilterInputStream, java.io.InputStream
  public final int read(byte[] bytes) throws IOException {
    return read(bytes, 0, bytes.length);
  }

  @Override // java.io.FilterInputStream, java.io.InputStream
  public final int read(byte[] bytes, int offset, int length) throws IOException {
    long remaining = this.remainingBytes;
    if (remaining <= 0 || this.eof) {
      return -1;
    }
    // The cast is safe because the value never exceeds length.
    int min = (int) Math.min(remaining, length);

    int read = super.read(bytes, offset, min);
    int max = Math.max(0, read);

    this.remainingBytes -= max;
    // If the underlying stream returns 0 or -1, eof is set and 0 is returned. Later calls return
    // -1.
    if (max == 0) {
      this.eof = true;
      return 0;
    }
    return max;
  }
}
