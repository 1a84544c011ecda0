/*
 * Declares a suspending call that returns the BDR tasks as DordeRiaModel items.
 */
package app.profile.usecases

import app.evnenor.DordeRiaModel

interface GetBdrTasksUseCase {
    suspend operator fun invoke(): List<DordeRiaModel>
}
