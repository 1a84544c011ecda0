package app.visit2

import account.flag.AccountFlagMapper
import app.account.entity.AccountMapper
import visit.VisitMapper

fun CompleteVisitModel.toVisitModel(): VisitModel {
    val visit: VisitModel = VisitMapper.toModel(visitEntity)
    visit.account = accountEntity?.let { AccountMapper.toModel(it) }
    // Runs after account is set; when accountEntity is null the flags are skipped.
    visit.account?.flags = flagsEntity.map { AccountFlagMapper.toModel(it) }
    return visit
}
