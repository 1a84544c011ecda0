/*
 * Declares a playback contract: query activity and position, then start or stop.
 */
package playback

interface PlaybackControl {
    fun isActive(): Boolean

    fun getPosition(): Long

    fun stop()

    fun start()
}
