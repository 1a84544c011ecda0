package bff.dto

import account.mapping.toModel as toAccountModel
import app.model.bff.BffDownEssentialModel
import app.visit.toModel as toVisitModel
import app.perf.ViewTextUtils
import melrerio.toModel as toJustificationModel

/**
 * Mapper function to map a BffDownEssentialDto from remote to
 * a BffDownEssentialModel defined in app layer.
 * */
fun BffDownEssentialDto.toModel(
    geoEnabled: Boolean,
    type: String?=null
): BffDownEssentialModel {
    // geoEnabled and type reach only the account mapping; a null visits content yields an empty
    // list instead of failing.
    return BffDownEssentialModel(
        accounts = accounts.map { it.toAccountModel(geoEnabled, type) },
        tasks = tasks.map { ViewTextUtils.toTaskModel(it) },
        melreRioOptions = melreRioOptions.map { it.toJustificationModel() },
        visits = visits.content?.map { it.toVisitModel() } ?: emptyList()
    )
}
