/*
 * Declares a single no-argument event hook that returns nothing.
 */
package app.events3

interface Callback {
    fun onEvent()
}
