package app.welnono.repository

import app.categoryflow.CategoryFlow
import com.dranero.android.crs.model.welnono.v2.toDomain
import app.welnono.repository.BaseRepository as o_2
import welnono.CategoryNetworkDataSourceV2
import mapping.ResourceMapping
import maintenance.Resource

class WelnoNoCategoryRepositoryV2(
    private val dataSource: CategoryNetworkDataSourceV2
) : o_2() {

    suspend fun getCategories(intentName: String, countryIso: String): Resource<CategoryFlow> {
        return ResourceMapping.map(dataSource.fetchCategories(intentName, countryIso)) {
            it.toDomain()
        }
    }
}
