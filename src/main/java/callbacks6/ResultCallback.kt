/*
 * Callback interface for integer progress, dismissal, and events carrying a RewardsType.
 */
package callbacks6

import rewards.RewardsType

interface ResultCallback {
    fun onProgress(pct: Int)
    fun onDismiss()
    fun onEvent(rewardsType: RewardsType)
}
