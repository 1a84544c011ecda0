/*
 * Holds a single mutable integer count, starting at zero.
 */
package app.dispatchers

class Counter {
    var count = 0
}
