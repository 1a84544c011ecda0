/*
 * Declares a single-method check that callers invoke with call syntax, returning a Boolean.
 */
package app.sync4

interface FullSyncCheck {
  operator fun invoke(): Boolean
}
