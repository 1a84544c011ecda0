/*
 * Lists playback rates from quarter speed to double speed, plus UNKNOWN.
 */
package playback2

enum class PlaybackSpeed {
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2
}
