package app.sync4

/**
 * Declares a single invoke operator with no result, called using call syntax.
 */
interface FullSyncReset {
  operator fun invoke()
}
