/*
 * Fetches form fields for a category and subcategory, or child fields for a selected option, from
 * the network data source. Each response is mapped to a FieldModel through ResourceMapping.map.
 */
package app.welnono.repository

import android.util.Log
import com.dranero.android.crs.model.welnono.FieldModel
import welnono.FieldNetworkDataSource
import mapping.ResourceMapping
import maintenance.Resource
import maintenance.ResourceStatus

class WelnoNoFieldRepository(
    private val dataSource: FieldNetworkDataSource
) : BaseRepository() {

    suspend fun getFields(categoryId: Long, subCategoryId: Long): Resource<FieldModel> {
        val data =  dataSource.fetchFields(categoryId, subCategoryId)

        // Every status other than SUCCESS only writes a loading message to the error log.
        when (data.status) {
            ResourceStatus.SUCCESS -> {
                val fields = ResourceMapping.map((data)){
                    it.toDomain()
                }.data
                fields?.filter {
                    it.subCategoryId != subCategoryId
                }?.isEmpty()
            }
            else -> Log.e("Loading", "getFields: Loading Case")
        }
        // The returned Resource is mapped from the raw response again, whatever its status.
        return ResourceMapping.map(data) {
            it.toDomain()
        }
    }

    suspend fun getChildrenFields(
        compositeFieldQuestionId: Long,
        parentFieldQuestionId: Long,
        countryIso: String,
        selectedOptionId: Long
    ): Resource<FieldModel> {
        // Child fields are looked up by composite and parent question ids, country ISO code and
        // selected option id, passed in that order.
        return ResourceMapping.map(
            dataSource.fetchChildrenFields(
                compositeFieldQuestionId,
                parentFieldQuestionId,
                countryIso,
                selectedOptionId
            )
        ) {
            it.toDomain()
        }

    }
}
