/*
 * Declares posting and listing of IxlaVik entries, each reporting its outcome through Result.
 */
package app.ixlavik

import app.bellerio.IxlaVikPostDto
import poc.IxlaVikModel

interface BffIxlaVikRemoteDataSource {
    suspend fun postIxlaVik(ixlaVikPostDto: IxlaVikPostDto): Result<IxlaVikModel>
    suspend fun getIxlaVikList(pocName: String): Result<List<IxlaVikModel>>
}
