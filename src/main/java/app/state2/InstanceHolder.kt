/*
 * Declares a singleton object that implements StateHolder.
 */
package app.state2

object InstanceHolder : StateHolder
