package app.model2

/** The app's own permissions, by the name the manifest declares. */
enum class PermissionAction(val value: String) {
    BROADCAST("com.priratra.beesforce.permission.BROADCAST"),
}
