/*
 * Gathers the remaining data sets into one value: account flags in sollaLio, orders, category
 * KPIs, end-route and visit justification options, pillars, rewards, task histories, task
 * overviews, tickets and user KPIs, next to one task-history group and the user account.
 */
package app.model.bff

import account.flag2.AccountFlagModel
import app.dashboard2.PillarFullModel
import app.dashboard2.SyviRelModel
import app.rewards2.RewardsModel
import app.taskhistory4.TaskHistoryModel
import app.ticket.TicketModel
import app.pridato.SelneDorOptionModel
import bdr2.BdrTaskHistoryGroupModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import dashboard.CategoryMidaLinResponse
import app.endroute.model.EndRouteJustificationOption
import taskoverview.TaskOverviewModel
import app.account.model.UserAccountModel

/**
 * Eleven fields are lists, while taskHistoryGroup and userAccount are single non-null objects, so
 * every value must be built with both of them.
 */
data class BffDownNonEssentialModel(
    val sollaLio: List<AccountFlagModel>,
    val accountOrders: List<OrderModel>,
    val categoryPocKpis: List<CategoryMidaLinResponse>,
    val endRouteJustifications: List<EndRouteJustificationOption>,
    val pillars: List<PillarFullModel>,
    val rewards: List<RewardsModel>,
    val taskHistories: List<TaskHistoryModel>,
    val taskHistoryGroup: BdrTaskHistoryGroupModel,
    val taskOverviews: List<TaskOverviewModel>,
    val tickets: List<TicketModel>,
    val userAccount: UserAccountModel,
    val userKpis: List<SyviRelModel>,
    val visitJustifications: List<SelneDorOptionModel>,
)
