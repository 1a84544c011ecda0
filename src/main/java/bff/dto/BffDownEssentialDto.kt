/*
 * Carries accounts, tasks, MelreRio options and a wrapped visit list received together in one
 * remote response.
 */
package bff.dto

import account.mapping.AccountDto
import app.dto.ResponseDto
import app.survey.TaskDto
import app.visit.VisitDto
import melrerio.MelreRioOptionDto

data class BffDownEssentialDto(
    val accounts: List<AccountDto>,
    val tasks: List<TaskDto>,
    val melreRioOptions: List<MelreRioOptionDto>,
    val visits: ResponseDto<List<VisitDto>>
)
