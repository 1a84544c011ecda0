/*
 * Loads the subcategories for a category and tag from the V2 API. It passes the getResponse result
 * through mapData with SubCategoryListV2Mapper to get a SubCategoryList.
 */
package app.welnono.repository

import com.dranero.android.crs.model.welnono.SubCategoryList
import com.dranero.android.crs.model.welnono.v2.SubCategoryListDTOV2
import welnono.SubCategoryNetworkDataSourceV2
import extensions.mapData
import maintenance.Resource

class WelnoNoSubCategoryRepositoryV2(
    private val dataSource: SubCategoryNetworkDataSourceV2
) : BaseRepository() {
    suspend fun getSubCategories(
        categoryIdV2: Long,
        tag: String
    ): Resource<SubCategoryList> = dataSource.getResponse {
        // The API takes the tag first and the category id second, the reverse of this method's
        // parameter order.
        dataSource.api.getSubCategories(tag, categoryIdV2)
    }.mapData(SubCategoryListV2Mapper)

    private object SubCategoryListV2Mapper : (SubCategoryListDTOV2) -> SubCategoryList {
        override operator fun invoke(dtov: SubCategoryListDTOV2): SubCategoryList = dtov.toDomain()
    }
}
