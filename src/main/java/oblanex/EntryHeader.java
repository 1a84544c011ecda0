/*
 * An immutable value holding one ZIP local file header's parsed fields plus its raw bytes, exposed
 * through the LocalFileHeader accessors. Equality accepts any LocalFileHeader and compares name
 * (null-safe), size, compression method, both flags and the header byte contents. hashCode folds
 * in the same fields so equal headers hash alike, and toString prints them all in a ZipEntry{...}
 * form.
 */
package oblanex;

import java.util.Arrays;

/** Represents a leading ZIP local file header. */
public final class EntryHeader extends LocalFileHeader {
  public final String name;
  public final long size;
  public final int compressionMethod;
  public final boolean isPartial;
  public final boolean isEndOfArchive;
  /**
   * The array passed in is kept and returned by headerBytes() without copying, so changing it
   * afterwards changes this header's equality and hash.
   */
  public final byte[] headerBytes;

  public EntryHeader(
      String name,
      long size,
      int compressionMethod,
      boolean isPartial,
      boolean isEndOfArchive,
      byte[] headerBytes) {
    this.name = name;
    this.size = size;
    this.compressionMethod = compressionMethod;
    this.isPartial = isPartial;
    this.isEndOfArchive = isEndOfArchive;
    this.headerBytes = headerBytes;
  }

  @Override
  public final int compressionMethod() {
    return compressionMethod;
  }

  @Override
  public final long size() {
    return size;
  }

  @Override
  public final String name() {
    return name;
  }

  @Override
  public final boolean isEndOfArchive() {
    return isEndOfArchive;
  }

  @Override
  public final boolean isPartial() {
    return isPartial;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocalFileHeader)) {
      return false;
    }
    LocalFileHeader other = (LocalFileHeader) o;

    String name2 = name;
    if (name2 == null ? other.name() == null : name2.equals(other.name())) {
      long size2 = other.size();
      if (size == size2
          && compressionMethod == other.compressionMethod()
          && isPartial == other.isPartial()
          && isEndOfArchive == other.isEndOfArchive()) {
        // Another EntryHeader has its array field compared directly, while other LocalFileHeader
        // types are compared through headerBytes(). Arrays.equals treats two null arrays as equal.
        if (o instanceof EntryHeader) {
          return Arrays.equals(headerBytes, ((EntryHeader) o).headerBytes);
        } else {
          return Arrays.equals(headerBytes(), other.headerBytes());
        }
      }
    }
    return false;
  }

  @Override
  public final byte[] headerBytes() {
    return headerBytes;
  }

  @Override
  public final int hashCode() {
    String name2 = name;
    int hashCode = name2 == null ? 0 : name2.hashCode();

    long sizeValue = size;
    // Each step XORs in one field and multiplies by 1000003. Booleans add 1231 for true and 1237
    // for false. The long size is folded to int by XORing its high and low halves, so size 5 adds
    // 5.
    return ((((((((((hashCode ^ 1000003) * 1000003)
                                        ^ ((int) (sizeValue ^ (sizeValue >>> 32))))
                                    * 1000003)
                                ^ compressionMethod)
                            * 1000003)
                        ^ (true != isPartial ? 1237 : 1231))
                    * 1000003)
                ^ (true != isEndOfArchive ? 1237 : 1231))
            * 1000003)
        ^ Arrays.hashCode(headerBytes);
  }

  @Override
  public final String toString() {
    String arrays = Arrays.toString(headerBytes);
    String str = name;
    int length = String.valueOf(str).length();
    int length2 = String.valueOf(arrays).length();

    // The figure 126 pre-sizes the builder for the fixed labels and the numbers; a longer result
    // just makes the builder grow.
    return new StringBuilder(length + 126 + length2)
        .append("ZipEntry{name=")
        .append(str)
        .append(", size=")
        .append(size)
        .append(", compressionMethod=")
        .append(compressionMethod)
        .append(", isPartial=")
        .append(isPartial)
        .append(", isEndOfArchive=")
        .append(isEndOfArchive)
        .append(", headerBytes=")
        .append(arrays)
        .append("}")
        .toString();
  }
}
