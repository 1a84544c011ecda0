/*
 * Fetches field lists from the V2 network API and turns them into the domain FieldModel. Each
 * method hands its API call to the data source's getResponse. It then passes the returned Resource
 * through mapData with a private mapper object.
 */
package app.welnono.repository

import com.dranero.android.crs.model.welnono.FieldModel
import com.dranero.android.crs.model.welnono.v2.FieldModelItemDTOV2
import com.dranero.android.crs.model.welnono.v2.toDomain
import welnono.FieldNetworkDataSourceV2
import extensions.mapData
import maintenance.Resource

class WelnoNoFieldRepositoryV2(
    private val dataSource: FieldNetworkDataSourceV2
) : BaseRepository() {
    suspend fun getFields(
        tag: String,
        categoryId: String,
        page: Long,
        limit: Long
    ): Resource<FieldModel> = dataSource.getResponse {
        // The API takes the arguments in the same order as this method's parameters: tag,
        // categoryId, page, limit.
        dataSource.api.getFieldsForContentType(tag, categoryId, page, limit)
    }.mapData(FieldsMapper)

    // childrenCategoryId is not sent with the request.
    suspend fun getChildrenFields(
        page: Long,
        limit: Long,
        tag: String,
        childrenCategoryId: Long
    ): Resource<FieldModel> = dataSource.getResponse {
        dataSource.api.getFieldChildren(page, limit, tag)
    }.mapData(ChildFieldsMapper)

    private object FieldsMapper : (ArrayList<FieldModelItemDTOV2>) -> FieldModel {
        override operator fun invoke(dto: ArrayList<FieldModelItemDTOV2>): FieldModel = FieldModel().apply {
            addAll(dto.map { it.toDomain() })
        }
    }

    /**
     * Does the same conversion as FieldsMapper, here for the child-field response.
     */
    private object ChildFieldsMapper : (ArrayList<FieldModelItemDTOV2>) -> FieldModel {
        override operator fun invoke(dto: ArrayList<FieldModelItemDTOV2>): FieldModel = FieldModel().apply {
            addAll(dto.map { it.toDomain() })
        }
    }
}
