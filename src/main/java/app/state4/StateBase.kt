/*
 * Sealed state type in which Idle is a singleton object, so every Idle reference is the same
 * instance.
 */
package app.state4

sealed class StateBase{
    object Idle:StateBase()
}
