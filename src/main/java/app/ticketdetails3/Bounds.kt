/*
 * Holds four integer edges, left, top, right and bottom, with no behavior.
 */
package app.ticketdetails3

class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {



}
