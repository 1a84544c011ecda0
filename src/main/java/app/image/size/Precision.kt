package app.image.size

/**
 * How closely the resolved image size has to match the requested size.
 */
enum class Precision {

    EXACT,

    INEXACT,

    AUTOMATIC
}
