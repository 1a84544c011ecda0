/*
 * Loads an account's CategoryMidaLin items either from the local source or, when forced, from one
 * of two remote sources. Each fetched entity is flattened into possibly several items. Remote
 * entities are written back to the local source, so a later non-forced call can read them from
 * there. Mapping errors come back as a failed Result.
 */
package kpi.repository

import app.lookup.LookupApi
import com.priratra.ontap.common.log.Logger
import dashboard.CategoryMidaLin
import dashboard.toCategoryMidaLinList
import datasource.categorypockpi.CategoryMidaLinLocalSource
import datasource.categorypockpi.CategoryMidaLinRemoteSource

class CategoryMidaLinRepository(
    categoryKpiLocalDatasource: CategoryMidaLinLocalSource,
    categoryKpiRemoteDatasource: CategoryMidaLinRemoteSource,
    bffRemoteDatasource: LookupApi
) {

    private val localDatasource: CategoryMidaLinLocalSource = categoryKpiLocalDatasource
    private val remoteDatasource: CategoryMidaLinRemoteSource = categoryKpiRemoteDatasource
    private val bffRemoteDatasource: LookupApi = bffRemoteDatasource

    /**
     * An empty source yields a success with an empty list. On the local path, only
     * IllegalArgumentException and NullPointerException become failures; any other exception
     * reaches the caller.
     */
    suspend fun getByAccountId(accountId: String, forceRemote: Boolean, useBff: Boolean): Result<List<CategoryMidaLin>> {
        return if (!forceRemote) {
            try {
                val categoryMidaLinEntities = localDatasource.getByAccountId(accountId)
                val mappedCategoryPocKpis: MutableList<CategoryMidaLin> = mutableListOf()
                for (data in categoryMidaLinEntities) {
                    // Items are added entity by entity, so the output keeps the source order.
                    mappedCategoryPocKpis.addAll(data.toCategoryMidaLinList())
                }
                Result.success(mappedCategoryPocKpis)
            } catch (e: IllegalArgumentException) {
                Logger.e(tag = "CategoryMidaLinRepository", message = e.message, exception = e)
                Result.failure(e)
            } catch (e: NullPointerException) {
                // This log entry, unlike the IllegalArgumentException one, also carries the
                // accountId.
                Logger.e(tag = "CategoryMidaLinRepository", message = "accountId: $accountId\n ${e.message}", exception = e)
                Result.failure(e)
            }

        } else {
            // useBff is consulted only when forceRemote is true. Both calls must yield a Result
            // over the same entity list type.
            val result = if(useBff){
                bffRemoteDatasource.fetchDetails(accountId)
            } else {
                remoteDatasource.getByAccountId(accountId)
            }

            // mapCatching turns any exception thrown inside into a failure, so the rethrow below
            // only adds a log entry. A failed fetch passes through without touching the local
            // source.
            result.mapCatching { categoryMidaLinEntities ->
                try {
                    val mappedCategoryPocKpis: MutableList<CategoryMidaLin> = mutableListOf()
                    for (data in categoryMidaLinEntities) {
                        mappedCategoryPocKpis.addAll(data.toCategoryMidaLinList())
                    }

                    // Runs only after every entity mapped, so a batch that fails to map is never
                    // stored.
                    localDatasource.insertAllAsync(categoryMidaLinEntities)

                    mappedCategoryPocKpis
                } catch (e: IllegalArgumentException) {
                    Logger.e(tag = "CategoryMidaLinRepository", message = e.message, exception = e)
                    throw e
                }
            }
        }
    }
}
