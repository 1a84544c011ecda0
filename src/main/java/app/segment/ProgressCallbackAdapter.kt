/*
 * Keeps the last callback given to onAction and forwards each offset change to it; offsets that
 * arrive while no callback is set are dropped.
 */
package app.segment

import app.visitlist.callbacks.VisitCardActions

class ProgressCallbackAdapter : VisitCardActions {

  var callback: ((offset: Float) -> Unit)? = null

  override fun onAction(callback: ((offset: Float) -> Unit)?) {
    this.callback = callback
  }

  override fun onOffsetChanged(offset: Float) {
    callback?.invoke(offset)
  }
}
