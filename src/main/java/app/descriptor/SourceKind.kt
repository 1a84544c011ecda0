/*
 * Distinguishes SOURCE from BINARY; only these two constants exist.
 */
package app.descriptor

internal enum class SourceKind {
  SOURCE,
  BINARY,
}
