/*
 * Declares a suspending, invokable source of task overview items, where the list and its entries
 * are nullable.
 */
package routeoverview.tasks

import app.dashboard.model.TaskOverviewItem

interface GetTaskOverviewContract {
    suspend operator fun invoke(): List<TaskOverviewItem?>?
}
