/*
 * Keeps category responses in the local DAO by converting models to entities on the way in and
 * back to models on the way out, and stores a last-updated time in the injected preferences. Reads
 * and the delete-and-insert replacement suspend on the caller. insertAllAsync launches its insert
 * in updateScope and returns at once, so a read made right after it may not see the new rows yet.
 */
package datasource.categorypockpi

import com.priratra.ontap.datasource.midalin.dao.ResponseCategoryMidaLinDao
import dashboard.CategoryMidaLinResponse
import dashboard.toEntity
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kpi.toModel
import ontap.kpi.KpiPreferences

class CategoryMidaLinLocalDatasource(
    private val categoryMidaLinDao: ResponseCategoryMidaLinDao,
    private val sharedPreferences: KpiPreferences,
    private val updateScope: CoroutineScope,
) : CategoryMidaLinLocalSource {

    override suspend fun getByAccountId(accountId: String): List<CategoryMidaLinResponse> = categoryMidaLinDao
        .getByAccountId(accountId)
        .map { it.toModel() }

    override suspend fun deleteAndInsertAll(values: List<CategoryMidaLinResponse>) = categoryMidaLinDao.deleteAndInsertAll(values.map { it.toEntity() })

    override fun insertAllAsync(values: List<CategoryMidaLinResponse>) {
        updateScope.launch { categoryMidaLinDao.insertAll(values.map { it.toEntity() }) }
    }

    override fun saveLastUpdatedDate(value: LocalDateTime) {
        // Stored as epoch milliseconds, reading the LocalDateTime as UTC; a value one second past
        // the epoch becomes 1000.
        sharedPreferences.saveLong(
            "KEY_LAST_UPDATED_DATE",
            value.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        )
    }
}
