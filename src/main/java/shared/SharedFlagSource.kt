/*
 * Suspend contract for reading a single boolean flag.
 */
package shared

interface SharedFlagSource {
    suspend fun read(): Boolean
}
