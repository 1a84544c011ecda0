/*
 * Contract for suspending computation of the target image size.
 */
package app.image.size

interface SizeResolver {
    suspend fun resolveSize(): Size
}
