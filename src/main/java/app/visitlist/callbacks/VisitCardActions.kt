/*
 * Contract for a visit card to report an offset change and register an optional handler that
 * receives the offset.
 */
package app.visitlist.callbacks

interface VisitCardActions {

    fun onOffsetChanged(offset: Float)
    fun onAction(callback: ((offset: Float) -> Unit)?)
}
