package app.view.target

import android.graphics.drawable.Drawable

/**
 * A subset of [ViewTarget] methods that receive [Drawable]s.
 */
interface DrawableTarget {

  /** Called when loading starts, optionally displays a placeholder. */
  fun onLoadStarted(placeholder: Drawable?)

  /** Called when the resource load has failed, optionally displays a drawable. */
  fun onLoadFailed(errorDrawable: Drawable?)

  /** Called when the load is cleared, optionally displays a drawable. */
  fun onLoadCleared(placeholder: Drawable?)
}
