/*
 * Answers the sync repository's request for pending answers by returning whatever option list the
 * local data source yields, with no filtering of its own.
 */
package app.alnora

import app.melrerio.MelreRioOption
import app.peldalor.MelreRioOptionLocalDataSourceImpl
import app.peldalor.MelreRioOptionRemoteDataSource

class MelreRioSyncRepositoryImpl(
    val remoteDataSource: MelreRioOptionRemoteDataSource,
    val localDataSource: MelreRioOptionLocalDataSourceImpl,
) : MelreRioSyncRepository {

    override suspend fun getPendingAnswers(): List<MelreRioOption> {
        return localDataSource.getMelreRioOptions()
    }
}
