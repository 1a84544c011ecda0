package sydevel

/**
 * The photo resizer's view of the image size flags: the same ImageConfigFlags that the app
 * registers, so the resizer gets them by that type.
 */
typealias ResizeFeatureFlag = ImageConfigFlags

/** The same flags as the single-photo answer screen names them. */
typealias ResizePhotoFeatureFlag = ImageConfigFlags
