/*
 * Supplies a floating-point scale value through a single getter.
 */
package app.toggle

interface ScaleSource {
    fun getScale(): Float
}
