/*
 * The three situations that captureStatus reports for a captured type.
 */
package types.core

enum class CaptureStatus {
    FOR_SUBTYPING,

    FOR_INCORPORATION,

    FROM_EXPRESSION,
}
