/*
 * Playback lifecycle contract that BaseGifView and GifPlayerView both implement.
 */
package app.gif

interface GifPlaybackControl {
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun release()
    fun reset()
}
