/*
 * Looks up the display name for a BDR profile id, possibly null.
 */
package app.tickets

interface BdrProfileNameUseCase {
    suspend fun getBdrProfileName(bdrProfileId: String): String?
}
