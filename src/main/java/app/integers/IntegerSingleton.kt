/*
 * Shares one ObserverList<Int> object app-wide through the companion's instance property.
 */
package app.integers

import observable.ObserverList

class IntegerSingleton : ObserverList<Int>() {
    companion object {
        val instance = IntegerSingleton()
    }
}
