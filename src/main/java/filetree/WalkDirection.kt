/*
 * Selects whether a directory is walked before or after its contents.
 */
package filetree

enum class WalkDirection {
    TOP_DOWN,
    BOTTOM_UP
}
