package player

import app.offline.usecase.OfflineModeCheck
import com.priratra.ontap.common.log.Logger
import playback.PlaybackControl

/**
 * The offline-mode token refresh: active while the offline-mode refresh token flag is on. The
 * worker then aims the refresh at 100 minutes before expiry and, inside that window, retries every
 * [getPosition] seconds (five tries cover the window); the token screens start a cycle when they
 * show the countdown, and a fresh token stops it.
 */
class PlaybackControlImpl(
    private val offlineModeCheck: OfflineModeCheck,
) : PlaybackControl {
    override fun isActive(): Boolean = offlineModeCheck()

    override fun getPosition(): Long = RETRY_INTERVAL_SECONDS

    override fun stop() {
        Logger.d(TAG, "offline token refresh cycle stopped")
    }

    override fun start() {
        Logger.d(TAG, "offline token refresh cycle started")
    }

    private companion object {
        const val TAG = "OfflineTokenRefresh"
        const val RETRY_INTERVAL_SECONDS = 20 * 60L
    }
}
