/*
 * Remote contract: the per-account fetch reports failure through Result, while the full fetch
 * returns a plain list.
 */
package datasource.categorypockpi

import dashboard.CategoryMidaLinResponse

interface CategoryMidaLinRemoteSource {
    suspend fun getByAccountId(accountId: String): Result<List<CategoryMidaLinResponse>>
    suspend fun getAll(): List<CategoryMidaLinResponse>
}
