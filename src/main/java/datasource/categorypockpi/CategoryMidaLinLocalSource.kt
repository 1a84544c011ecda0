/*
 * Contract for the local category store: suspending read by account and full replacement, a
 * fire-and-forget insert, and a last-updated timestamp write.
 */
package datasource.categorypockpi

import dashboard.CategoryMidaLinResponse
import java.time.LocalDateTime

interface CategoryMidaLinLocalSource {
    suspend fun getByAccountId(accountId: String): List<CategoryMidaLinResponse>
    suspend fun deleteAndInsertAll(values: List<CategoryMidaLinResponse>)
    fun insertAllAsync(values: List<CategoryMidaLinResponse>)
    fun saveLastUpdatedDate(value: LocalDateTime)
}
