/*
 * Reads and writes accounts through the DAO and converts between stored entities and models.
 * Lookups by an id list are split into chunks of at most SQLITE_VARIABLE_LIMIT ids, one DAO query
 * per chunk. The results are merged, and an empty result is logged as an error. Only
 * getByAccountIds sorts its result. Replacing every account also saves the update time in the
 * financial preferences, so the two stay in step.
 */
package accountlocal

import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.account.dao.AccountDao
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import com.priratra.ontap.datasource.account.model.toAccountModel
import com.priratra.ontap.datasource.account.model.toEntity
import app.account.entity.toModel
import storage.financial.FinancialPreferences
import com.google.gson.GsonBuilder
import com.priratra.ontap.datasource.taskphoto.dao.SQLITE_VARIABLE_LIMIT
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class AccountLocalDataSourceImpl(
    private val accountDao: AccountDao,
    private val sharedPreferences: FinancialPreferences,
) : AccountLocalDatasource {

    /**
     * Returns the accounts for the given ids, sorted by accountId. sectorId is used only in the
     * log lines. An empty id list makes no queries and returns an empty list, which is then logged
     * as an error.
     */
    override suspend fun getByAccountIds(sectorId: String, accountIds: List<String>): List<AccountModel> {
        Logger.d("AccountLocalDataSource", "Running getByAccountIds: accountIds ${accountIds}, sectorId: ${sectorId}")
        val accounts = mutableListOf<AccountModel>()

        // Query the DAO in batches of account ids
        accountIds.chunked(SQLITE_VARIABLE_LIMIT).forEach { chunk ->
            accountDao.getByAccountIds(chunk).let { result ->
                accounts.addAll(result.map { it.toAccountModel() })
            }
        }

        // An empty result is only logged and is still returned, so callers must handle the empty
        // list themselves.
        if (accounts.isEmpty()) {
            Logger.e("AccountLocalDataSource", "Error getByAccountIds: accountIds ${accountIds}, sectorId: ${sectorId}")
        }

        // Sorting after all chunks are merged gives one order across chunks. For example, chunks
        // [c, a] and [b] come back as a, b, c.
        accounts.sortWith(AccountIdComparator())

        return accounts
    }

    /**
     * Writes the serialized delivery windows and a timestamp onto the accounts of one delivery
     * schedule. serializeNulls keeps null fields as explicit JSON nulls. The time is read in the
     * system zone and shifted to UTC before formatting, so 10:00 in a UTC+2 zone is stored as
     * 08:00:00.000 with a literal Z.
     */
    override suspend fun getByAccountIdsSince(deliveryScheduleId: String, deliveryWindows: List<DeliveryWindowModel>, time: LocalDateTime) {
        accountDao.updateByDeliveryScheduleId(deliveryScheduleId, GsonBuilder().serializeNulls().create().toJson(deliveryWindows.map { it.toEntity()}), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()))
    }

    /**
     * The timestamp is saved only after the DAO transaction call returns. If that call throws, the
     * stored update time is left unchanged.
     */
    override suspend fun deleteAndInsert(list: List<AccountModel>) {
        accountDao.deleteAndInsertTransaction(list.map { it.toEntity() })
        sharedPreferences.saveLong("KEY_FINANCIAL_LAST_UPDATED_DATE", WallClock.now())
    }

    override suspend fun getAllOrderedByName(): List<AccountModel> {
        return accountDao.getAllOrderedByName().map {
            it.toModel()
        }
    }

    /**
     * from is passed to the DAO unchanged.
     */
    override suspend fun getAllWithVisitIdOrderedByNameFrom(from: String): List<AccountModelWithVisitId> {
        return accountDao.getAllWithVisitIdOrderedByNameFrom(from).map {
            it.toModel()
        }
    }

    /**
     * Uses the same chunked lookup as getByAccountIds, but the results stay in DAO order and are
     * not sorted.
     */
    override suspend fun getSimpleAccountsByIds(accountIds: List<String>): List<AccountSimpleModel> {
        Logger.d("AccountLocalDataSource", "Running getSimpleAccountsByIds: accountIds ${accountIds}")
        val accounts = mutableListOf<AccountSimpleModel>()

        // Query the DAO in batches of account ids
        accountIds.chunked(SQLITE_VARIABLE_LIMIT).forEach { chunk ->
            accountDao.getSimpleAccountsByIds(chunk).let { result ->
                accounts.addAll(result)
            }
        }

        if (accounts.isEmpty()) {
            Logger.e("AccountLocalDataSource", "Error getSimpleAccountsByIds: accountIds ${accountIds}")
        }

        return accounts
    }
}
