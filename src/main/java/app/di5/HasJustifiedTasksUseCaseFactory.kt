package app.di5

import app.alnora.MelreRioRepository
import app.melrerio.usecases.HasJustifiedTasksUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the concrete Impl type. Resolution needs a MelreRioRepository in the scope.
 */
object HasJustifiedTasksUseCaseFactory: Function2<Scope, ParametersHolder, HasJustifiedTasksUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): HasJustifiedTasksUseCaseImpl =
        HasJustifiedTasksUseCaseImpl(
            melreRioRepository = scope.get<MelreRioRepository>()
        )
}
