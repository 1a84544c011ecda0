/*
 * Declares a single invoke operator with no result, called using call syntax.
 */
package app.sync4

interface FullSyncMark {
  operator fun invoke()
}
