package app.ixlavik

import app.bellerio.IxlaVikPostDto
import poc.IxlaVikModel

interface IxlaVikRemoteDataSource {
    suspend fun postIxlaVik(ixlaVikPostDto: IxlaVikPostDto): Result<IxlaVikModel>
    /**
     * Unlike BffIxlaVikRemoteDataSource, the caller supplies bdrId and vendorId here.
     */
    suspend fun getIxlaVikList(pocName: String, bdrId: String, vendorId: String): Result<List<IxlaVikModel>>
}
