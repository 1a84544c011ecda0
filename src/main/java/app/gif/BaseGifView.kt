/*
 * Abstract Android view base joining ContextView with GifPlaybackControl.
 */
package app.gif

import android.content.Context

import app.feature.impl.ContextView

abstract class BaseGifView(
    context: Context
): ContextView(context), GifPlaybackControl
