/*
 * An exception whose captured stack trace starts at the first frame outside the ignored logging
 * packages.
 */
package app.errors


public class CleanStackTraceException(message: String?) : Exception(message) {

  // Drops the leading frames that come from the logging classes
  override fun fillInStackTrace(): Throwable {
    super.fillInStackTrace()
    val stack = ArrayList<StackTraceElement>()
    // Once one frame is kept, every later frame is kept too, even frames from ignored packages. If
    // every frame matches, the trace ends up empty.
    var foundFirst = false
    for (i in 0 until stackTrace.size) {
      if (foundFirst) {
        stack.add(stackTrace[i])
      } else {
        // Matching is a substring test on the class name, so nested classes and subpackages also
        // count as ignored.
        val isIgnorePackage = ignoredPackages.any { stackTrace[i].className.contains(it) }
        if (!isIgnorePackage) {
          foundFirst = true
          stack.add(stackTrace[i])
        }
      }
    }
    this.stackTrace = stack.toTypedArray()
    return this
  }

  public companion object {
    private val ignoredPackages = listOf(
      "com.priratra.ontap.common.log",
      "timber.log.Timber",
    )
  }
}
