/*
 * Builds the BDR task list from the variable compensations returned by DordeRiaUseCase.
 */
package app.profile.usecases

import compensation.DordeRiaUseCase
import app.evnenor.DordeRiaModel

class GetBdrTasksUseCaseImpl(
    private val repository: DordeRiaUseCase
) : GetBdrTasksUseCase {
    override suspend operator fun invoke(): List<DordeRiaModel> {
        // The list is returned as is, so its order and contents are those of
        // getVariableCompensations.
        return repository.getVariableCompensations()
    }
}
