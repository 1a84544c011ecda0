/*
 * Declares a suspending read of the BDR task history group, which may be null.
 */
package app.profile.usecases

import bdr2.BdrTaskHistoryGroupModel

interface GetBdrProfileUseCase {
    suspend operator fun invoke(): BdrTaskHistoryGroupModel?
}
