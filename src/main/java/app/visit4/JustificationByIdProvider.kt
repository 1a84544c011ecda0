/*
 * Looks up one justification option by its id through the repository's local datasource, passing
 * the nullable result through unchanged.
 */
package app.visit4

import app.selnedor.SelneDorRepositoryImpl
import app.pridato.SelneDorOptionModel

internal class JustificationByIdProvider(
    private val selneDorRepository: SelneDorRepositoryImpl
) : JustificationLookup{
    override fun findById(justificationId: String): SelneDorOptionModel? {
        return selneDorRepository.selneDorLocalDatasource.findSelneDor(justificationId)
    }
}
