/*
 * Reports secure exactly when the wrapped RootDetector finds no root, re-running detection on each
 * read.
 */
package app.root

class NegatedSecurityCheck(private val rootDetector: RootDetector) : SecurityCheck {
    override val isSecure: Boolean
        get() = !rootDetector.isRooted()
}
