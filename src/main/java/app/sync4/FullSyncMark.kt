package app.sync4

/**
 * Invoked like a function with no arguments and returns nothing.
 */
internal interface FullSyncMark {
  operator fun invoke()
}
