/*
 * Groups a visit entity with its optional account and that account's flags, which toVisitModel
 * merges into one VisitModel.
 */
package app.visit2

import app.account.entity.AccountEntity
import account.flag.AccountFlagEntity
import visit.VisitEntity

data class CompleteVisitModel(
    val visitEntity: VisitEntity,
    val accountEntity: AccountEntity?,
    var flagsEntity: MutableList<AccountFlagEntity>,
) {
    override fun toString(): String {
        return "CompleteVisitModel(visitEntity=$visitEntity, accountEntity=$accountEntity, flagsEntity=$flagsEntity)"
    }
}
