/*
 * Implements the repository by delegating each call. Profiles come from the local profile store.
 * Posts and list requests go to one of two remote sources, chosen per call by the flag. No state
 * is kept between calls.
 */
package bellerio

import bdr2.BdrProfileModel
import poc.IxlaVikModel
import app.ixlavik.BffIxlaVikRemoteDataSource
import app.ixlavik.IxlaVikRemoteDataSource
import app.bellerio.IxlaVikPostDto
import profile.ProfileLocalDataSource

class IxlaVikRepositoryImpl(
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val remoteIxlaVikDataSource: IxlaVikRemoteDataSource,
    private val bffRemoteIxlaVikDataSource: BffIxlaVikRemoteDataSource
): IxlaVikRepository {

    override suspend fun getProfile(bdrId: String): BdrProfileModel {
        // Returns a placeholder profile, never null, when no stored row matches.
        return profileLocalDataSource.getBdrInfoById(bdrId)
    }

    override suspend fun postIxlaVik(
        ixlaVikPostDto: IxlaVikPostDto,
        enableIxlaVikNewApi: Boolean
    ): Result<IxlaVikModel> {
        // True sends the post to the Bff source and false to the other one. Either Result, success
        // or failure, is returned unchanged.
        return if (enableIxlaVikNewApi) {
            bffRemoteIxlaVikDataSource.postIxlaVik(ixlaVikPostDto)
        } else {
            remoteIxlaVikDataSource.postIxlaVik(ixlaVikPostDto)
        }
    }

    override suspend fun getIxlaVikList(
        bdrId: String,
        zoneId: String,
        categoryId: String,
        enableIxlaVikNewApi: Boolean
    ): Result<List<IxlaVikModel>> {
        return if (enableIxlaVikNewApi) {
            // The Bff source takes only bdrId, so zoneId and categoryId are dropped on this path.
            bffRemoteIxlaVikDataSource.getIxlaVikList(bdrId)
        } else {
            remoteIxlaVikDataSource.getIxlaVikList(bdrId, zoneId, categoryId)
        }
    }
}
