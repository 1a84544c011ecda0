package app.compat

import exception.SuppressionHelper

open class SuppressingThrowableHandler : SuppressionHelper() {

  /**
   * Final, so subclasses cannot change how suppression is recorded.
   */
  final override fun suppress(
    throwable: Throwable,
    suppressed: Throwable
  ) {

    // SDK levels below 19 fall back to the base implementation
    if (SdkVersion.getSdkInt()?.takeIf { it < 19 } != null) {
      super.suppress(throwable, suppressed)
      return
    }
    // Also reached when the SDK level is null, zero or negative.
    throwable.addSuppressed(suppressed)
  }

  private object SdkVersion {

    // Null when Build.VERSION cannot be read
    private val sdkInt: Int? by lazy {
      try {
        // Reflection keeps this class free of a compile-time dependency on android.os.Build.
        Class.forName("android.os.Build\$VERSION")
          .getField("SDK_INT")
          .get(null) as? Int
      } catch (e: Throwable) {
        null
      }
    }

    /**
     * Zero or negative values count as unknown and become null.
     */
    fun getSdkInt(): Int? = sdkInt?.takeIf { it > 0 }
  }
}
