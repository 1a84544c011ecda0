/*
 * A single-method contract for deciding whether the device is rooted.
 */
package app.root

interface RootDetector {
    fun isRooted(): Boolean
}
