/*
 * Carries one combined payload of many remote data sets in a single object.
 * DownNonEssentialMapper's toModel turns each property into its model counterpart, so a field
 * added here must also be mapped there.
 */
package bff.dto

import app.accountflag.AccountFlagDto
import app.challenges.RewardsDto
import app.endroute.dto.EndRouteJustificationOptionDto
import app.kpi.dto.ResponseCategoryMidaLinDto
import app.orders.dto.OrderAccountDto
import app.taskhistory.dto.BdrTaskHistoryGroupDto
import app.taskhistory3.TaskHistoryDto
import app.taskoverview.TaskOverviewDto
import app.ticket.dto.TicketAccountDto
import app.account2.UserAccountDto
import data.dashboard.PillarDto
import data.dashboard.SyviRelWithCategoryDto
import selnedor.SelneDorOptionDto

/**
 * Eleven properties are lists, and two, taskHistoryGroups and userAccounts, are single objects.
 * All are declared non-null, so every one must be present when an instance is built or parsed.
 */
data class BffDownNonEssentialDto(
    val sollaLio: List<AccountFlagDto>,
    val accountOrders: List<OrderAccountDto>,
    val categoryPocKpis: List<ResponseCategoryMidaLinDto>,
    val endRouteJustifications: List<EndRouteJustificationOptionDto>,
    val pillars: List<PillarDto>,
    val rewards: List<RewardsDto>,
    val taskHistories: List<TaskHistoryDto>,
    val taskHistoryGroups: BdrTaskHistoryGroupDto,
    val taskOverviews: List<TaskOverviewDto>,
    val ticketAccounts: List<TicketAccountDto>,
    val userAccounts: UserAccountDto,
    val userKpis: List<SyviRelWithCategoryDto>,
    val visitJustifications: List<SelneDorOptionDto>
)
