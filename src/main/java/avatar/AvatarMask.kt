/*
 * Mask choices for an avatar image: NONE or CIRCLE.
 */
package avatar

enum class AvatarMask {
    NONE, CIRCLE
}
