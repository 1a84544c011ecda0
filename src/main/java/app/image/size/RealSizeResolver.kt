/*
 * Returns the fixed size it was built with, without suspending.
 */
package app.image.size

internal data class RealSizeResolver(
    private val size: Size
) : SizeResolver {
    override suspend fun resolveSize() = size
}
