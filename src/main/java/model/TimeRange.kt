package model

/**
 * A range of character offsets in a text, from [start] (inclusive) to [finish] (exclusive).
 */
data class TimeRange(val start: Int, val finish: Int)
