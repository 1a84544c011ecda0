package callbacks6

/**
 * Told when a performance list has been scrolled to its end (or shown whole), so MidaLinFragment
 * can report the volume KPI as fully viewed.
 */
interface MidaLinScrollListener {
    fun onScrolledToEnd()
}
