/*
 * Three positions, BEGINNING, MIDDLE and AFTER_DOT, with no behavior attached.
 */
package app.paths

enum class SegmentPosition { BEGINNING, MIDDLE, AFTER_DOT }
