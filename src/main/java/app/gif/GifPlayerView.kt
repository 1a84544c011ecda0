/*
 * Abstract player joining the e_2 base with GifPlaybackControl operations.
 */
package app.gif

import pl.droidsonroids.gif.e_2

abstract class GifPlayerView : e_2(), GifPlaybackControl
