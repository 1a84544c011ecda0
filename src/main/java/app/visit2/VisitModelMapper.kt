/*
 * Builds a VisitModel from the visit entity, then attaches the mapped account and flags.
 */
package app.visit2

import account.flag.toModel
import app.account.entity.toModel
import visit.toModel

fun CompleteVisitModel.toVisitModel(): VisitModel {
    val visit: VisitModel = visitEntity.toModel()
    visit.account = accountEntity?.let { it.toModel() }
    // Flags attach only through the account, so they are dropped when accountEntity is null.
    visit.account?.flags = flagsEntity.map { it.toModel() }
    return visit
}
