/*
 * Loads the subcategories of a parent category and turns them into the domain SubCategoryList. The
 * API call runs through the data source's getResponse. The returned Resource is checked by status,
 * then goes to mapData with SubCategoryListMapper whatever its status.
 */
package app.welnono.repository

import android.util.Log
import com.dranero.android.crs.model.welnono.SubCategoryList
import com.dranero.android.crs.model.welnono.SubCategoryListDTO
import welnono.SubCategoryNetworkDataSource
import extensions.mapData
import maintenance.Resource
import maintenance.ResourceStatus

class WelnoNoSubCategoryRepository(
    private val dataSource: SubCategoryNetworkDataSource
) : BaseRepository() {
    suspend fun getSubCategories(
        parentId: Long
    ): Resource<SubCategoryList> = dataSource.getResponse { dataSource.api.getSubCategories(parentId) }.let { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> {
                // This case only logs. A loading Resource still goes on to mapData below.
                Log.e("LOADING CASE","LOADING")
            }
            ResourceStatus.SUCCESS -> {
                // The result of this check is not used.
                (resource.data as SubCategoryListDTO?)?.let { subCategoryListDTO ->
                    subCategoryListDTO.filter { it.categoryId != parentId }.isNotEmpty()
                }

            }
            // Nothing is handled here, so an error Resource also reaches mapData below.
            ResourceStatus.ERROR -> {

            }
        }

        // Runs for every status, since the when block above yields no value that is used.
        resource.mapData(SubCategoryListMapper)
    }

    private object SubCategoryListMapper : (SubCategoryListDTO) -> SubCategoryList {
        override operator fun invoke(dto: SubCategoryListDTO): SubCategoryList = dto.toDomain()
    }
}
