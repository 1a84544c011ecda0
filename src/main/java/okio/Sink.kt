/*
 * Declares a byte destination: write takes byteCount bytes from a Buffer, alongside flush, timeout
 * and close.
 */
package okio

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

public interface Sink : Closeable, Flushable {

  @Throws(IOException::class)
  public fun write(source: Buffer, byteCount: Long)

  @Throws(IOException::class)
  override fun flush()

  public fun timeout(): Timeout

  @Throws(IOException::class)
  override fun close()
}
