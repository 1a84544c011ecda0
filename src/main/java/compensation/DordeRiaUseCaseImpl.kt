/*
 * Each use case call is forwarded to one data source: reads and stores go to the local source and
 * fetching goes to the remote one. Fetched results are not stored here.
 */
package compensation

import app.dorderia.DordeRiaLocalDataSource
import app.dorderia.DordeRiaRemoteDataSource
import app.evnenor.DordeRiaModel

class DordeRiaUseCaseImpl(
    private val dordeRiaRemoteDataSource: DordeRiaRemoteDataSource,
    private val localDataSource: DordeRiaLocalDataSource,
) : DordeRiaUseCase {

    override suspend fun getVariableCompensations(): List<DordeRiaModel> = localDataSource.get()

    override suspend fun fetchVariableCompensations(): Result<List<DordeRiaModel>> =
        dordeRiaRemoteDataSource.fetch()

    override suspend fun insertVariableCompensations(models: List<DordeRiaModel>) {
        localDataSource.deleteAndInsert(models)
    }

    /**
     * Nothing is deleted here; the date is only saved through the local source.
     */
    override fun deleteBefore(lastUpdateDate: Long) {
        localDataSource.saveLastUpdateDate(lastUpdateDate)
    }
}
