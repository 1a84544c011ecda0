package app.sync4

/**
 * Invoked like a function with no arguments and returns nothing.
 */
internal interface FullSyncReset {
  operator fun invoke()
}
