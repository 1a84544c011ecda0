/*
 * Converts the combined download payload into its app model by calling each nested DTO's own
 * conversion extension. The function only reshapes collections and keeps no state.
 */
package bff.dto

import app.accountflag.toModel
import app.account2.toModel
import app.challenges.toModel
import app.endroute.dto.toModel
import app.kpi.dto.toModel
import app.model.bff.BffDownNonEssentialModel
import app.orders.dto.toModels
import app.taskhistory.dto.toModel
import app.taskhistory3.toModel
import app.taskoverview.toModel
import app.ticketsremote.toModel
import data.dashboard.toFullModel
import data.dashboard.toModel
import selnedor.toModel

/**
 * Most lists map one to one, but accountOrders and userKpis flatten because each element yields a
 * list. Tickets are gathered from every ticket account, and a null tickets list counts as empty:
 * accounts holding 2 tickets and null give 2 models.
 */
fun BffDownNonEssentialDto.toModel(): BffDownNonEssentialModel = BffDownNonEssentialModel(
    sollaLio = sollaLio.map { it.toModel() },
    accountOrders = accountOrders.flatMap { it.toModels() },
    categoryPocKpis = categoryPocKpis.map { it.toModel() },
    endRouteJustifications = endRouteJustifications.map { it.toModel() },
    pillars = pillars.map { it.toFullModel() },
    rewards = rewards.map { it.toModel() },
    taskHistories = taskHistories.map { it.toModel() },
    taskHistoryGroup = taskHistoryGroups.toModel(),
    taskOverviews = taskOverviews.map { it.toModel() },
    tickets = ticketAccounts.flatMap { it.tickets.orEmpty() }.map { it.toModel() },
    userAccount = userAccounts.toModel(),
    userKpis = userKpis.flatMap { it.toModel() },
    visitJustifications = visitJustifications.map { it.toModel() }
)
