/*
 * Gives WallClock a second name, so code can refer to either.
 */
package accountlocal

typealias Clock = WallClock
