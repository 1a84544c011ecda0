package app.root

/**
 * Whether the device passes a security check; MainViewModel holds one as its app security lock.
 */
interface SecurityCheck {
    val isSecure: Boolean
}
