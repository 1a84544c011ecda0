/*
 * Three button layout variants: plain buttons, short label, long label.
 */
package app.state5

enum class ButtonLayoutType {
    BUTTONS,
    SHORT_LABEL,
    LONG_LABEL
}
