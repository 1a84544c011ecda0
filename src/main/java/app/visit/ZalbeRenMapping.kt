/*
 * Turns a visit response DTO, plus a caller-supplied bdrId, account, type and date, into domain
 * models. toZalbeRenModel gets the visit fields from toVisitModel and converts the tasks
 * separately.
 */
package app.visit

import app.perf.ViewTextUtils
import app.visit2.ZalbeRenModel
import app.visit2.VisitModel
import app.visit2.VisitType
import com.priratra.ontap.datasource.account.model.AccountModel
import status.VisitStatus
import java.time.LocalDate

fun ZalbeRenResponseDto.toZalbeRenModel(
    bdrId: String,
    accountModel: AccountModel,
    visitType: VisitType,
    visitDate: LocalDate
): ZalbeRenModel {
    val visit = toVisitModel(bdrId, accountModel, visitType, visitDate)
    // A null task list stays null rather than becoming empty, and each entry is converted by
    // ViewTextUtils.toTaskModel.
    val mappedTasks = tasks?.map { ViewTextUtils.toTaskModel(it) }

    return ZalbeRenModel(
        visitModel = visit,
        tasks = mappedTasks?.toMutableList()
    )
}

fun ZalbeRenResponseDto.toVisitModel(
    bdrId: String,
    accountModel: AccountModel,
    visitType: VisitType,
    visitDate: LocalDate
): VisitModel {
    return VisitModel(
        id = id,
        visitId = visitId,
        bdrId = bdrId,
        accountId = accountModel.accountId,
        deliveryCenterId = accountModel.deliveryCenterId ?: "",
        sectorId = accountModel.sectorId,
        priority = 1.0f,
        status = VisitStatus.valueOf(status),
        type = visitType,
        visitDate = visitDate,
        isGPSCompliant = null,
        startDateTime = null,
        endDateTime = null,
        checkinLatitude = null,
        checkinLongitude = null,
        checkoutLatitude = null,
        checkoutLongitude = null,
        routeFinishJustification = null,
        exceptionReport = null
    )
}
