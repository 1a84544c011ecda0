package overriding

import oblanex.CallbackWrapper

/**
 * Holds the wrapper named after the resolution anchor provider
 */
object ResolutionAnchorLog {
    @JvmField
    val resolutionAnchorProvider = CallbackWrapper("ResolutionAnchorProvider")
}
