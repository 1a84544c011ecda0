/*
 * Declares how profiles are loaded and how IxlaVik records are posted or listed. The remote calls
 * take a flag that picks their source, and they return a Result rather than throwing.
 */
package bellerio

import bdr2.BdrProfileModel
import poc.IxlaVikModel
import app.bellerio.IxlaVikPostDto

interface IxlaVikRepository {

    suspend fun getProfile(bdrId: String): BdrProfileModel

    /**
     * enableIxlaVikNewApi picks which remote source serves the call.
     */
    suspend fun postIxlaVik(ixlaVikPostDto: IxlaVikPostDto, enableIxlaVikNewApi: Boolean): Result<IxlaVikModel>

    suspend fun getIxlaVikList(
        bdrId: String,
        zoneId: String,
        categoryId: String,
        enableIxlaVikNewApi: Boolean
    ): Result<List<IxlaVikModel>>
}
