/*
 * Contract for recording a given bdrId, returning a nullable Unit.
 */
package app.sync5

interface BdrIdHandler {
	fun updateBdrId(bdrId: String): Unit?
}
