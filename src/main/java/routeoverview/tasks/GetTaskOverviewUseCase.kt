/*
 * Builds task overview items. Fetched tasks without tags get the high-frequency tag, tasks tagged
 * UNKNOWN are dropped, and the rest are sorted by order. Each task is then paired with the
 * accounts it references, which are looked up in one batch and sorted by name.
 */
package routeoverview.tasks

import account.AccountRepository
import app.dashboard.model.TaskOverviewItem
import app.taskoverview3.TaskOverviewSource
import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import taskoverview.TaskOverviewModel
import taskoverview.TaskTag
import java.text.Collator
import java.util.Locale

class GetTaskOverviewUseCase(val taskOverviewRepository: TaskOverviewSource, val accountRepository: AccountRepository) : GetTaskOverviewContract {

    /**
     * Returns null rather than an empty list when no task survives the filter.
     */
    override suspend fun invoke(): List<TaskOverviewItem?>? {
        val tasks = taskOverviewRepository.fetchTasks()
        val filteredTasks: MutableList<TaskOverviewModel> = mutableListOf()
        for (task in tasks) {
            // A copy of the tags is edited and written back only when it was empty. A task whose
            // tags were null or empty ends with [HIGH_FREQUENCY] and is always kept.
            val tags = task.tags?.toMutableList() ?: mutableListOf()
            if (tags.isEmpty()) {
                val highFrequencyTag = TaskTag.HIGH_FREQUENCY
                tags.add(highFrequencyTag)
                task.tags = tags
            }
            if (tags.contains(TaskTag.UNKNOWN)) continue
            filteredTasks.add(task)
        }
        // sortedBy is stable, so tasks with equal order keep their fetch order.
        val sortedTasks = filteredTasks.sortedBy { it.order }
        return if (sortedTasks.isNotEmpty()) {
            createItemsWithAccountList(sortedTasks)
        } else {
            null
        }
    }

    suspend fun createItemsWithAccountList(sortedTasks: List<TaskOverviewModel>): List<TaskOverviewItem> {
        // A set is used so that an id shared by several tasks is requested once.
        val productListIds: MutableSet<String> = mutableSetOf()
        sortedTasks.forEach {
            productListIds.addAll(it.accountIds)
        }
        val list = accountRepository.accountLocalDatasource.getSimpleAccountsByIds(productListIds.toList())
        val sortedProductsListLocal = list.toMutableList()
        Collator.getInstance(Locale.getDefault()).let {
            // At primary strength the collator treats case and accent variants of a letter as
            // equal under the default locale.
            it.strength = Collator.PRIMARY
            sortedProductsListLocal.sortWith(AccountNameComparator(it))
        }
        val items = arrayListOf<TaskOverviewItem>()
        // Each task's accounts are taken in the name-sorted order. For example, ids [b, a] with
        // accounts Anna(a) and Bob(b) give [Anna, Bob]. An id with no local account is absent, and
        // a task with no matches gets an empty list.
        for (item in sortedTasks) {
            val accouts = mutableListOf<AccountSimpleModel>()
            for (product in sortedProductsListLocal) {
                if (item.accountIds.contains(product.accountId)) {
                    accouts.add(product)
                }
            }
            items.add(TaskOverviewItem(item, accouts))
        }
        return items
    }
}
