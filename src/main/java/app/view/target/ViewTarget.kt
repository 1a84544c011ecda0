package app.view.target

import android.view.View

/**
 * A [DrawableTarget] that exposes a [View] it's associated with.
 */
interface ViewTarget<T : View> : DrawableTarget {

  /** Returns the view associated with the target. */
  fun getView(): T
}
