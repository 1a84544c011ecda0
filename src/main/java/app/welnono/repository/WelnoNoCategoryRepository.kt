/*
 * Fetches categories from the network data source and turns the response into a CategoryFlow
 * domain object through ResourceMapping.map.
 */
package app.welnono.repository

import android.util.Log
import app.categoryflow.CategoryFlow
import welnono.CategoryNetworkDataSource
import mapping.ResourceMapping
import maintenance.Resource
import maintenance.ResourceStatus

class WelnoNoCategoryRepository (
    private val categoryDataSource : CategoryNetworkDataSource,
) : BaseRepository() {

    suspend fun getCategories() : Resource<CategoryFlow> {
        val result = categoryDataSource.fetchCategories()
        // This only logs and never changes the result; every status except ERROR, success
        // included, writes the loading message.
        when (result.status) {
            ResourceStatus.ERROR -> Unit
            else -> Log.e("Loading", "getCategories: LOADING CASE")
        }

        return ResourceMapping.map(result) {
            val categoryFlow = it.toDomain()
            categoryFlow
        }
    }
}
