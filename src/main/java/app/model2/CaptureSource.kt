package app.model2

/**
 * Where a profile photo came from, as the profile analytics report it.
 */
enum class CaptureSource(val value: String) {
    CAMERA("camera")
}
