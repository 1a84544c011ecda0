package app.welnono.repository

import app.categoryflow.CategoryFlow
import com.dranero.android.crs.model.welnono.v2.toDomain
import welnono.CategoryNetworkDataSourceV2
import mapping.ResourceMapping
import maintenance.Resource

class WelnoNoCategoryRepositoryV2(
    private val dataSource: CategoryNetworkDataSourceV2
) : BaseRepository() {

    suspend fun getCategories(intentName: String, countryIso: String): Resource<CategoryFlow> {
        return ResourceMapping.map(dataSource.fetchCategories(intentName, countryIso)) {
            it.toDomain()
        }
    }
}
