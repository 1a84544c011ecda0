package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.MelreRioUseCaseImpl
import nm0.a_2
import qm0.i_2

/**
 * Resolves TaskLocalDataSource from the scope on every call; the cast fails on any other type.
 */
object ServiceSingletonDefinition : (i_2, a_2) -> MelreRioUseCaseImpl {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): MelreRioUseCaseImpl {
        return MelreRioUseCaseImpl(
            taskLocalDataSource = scope.a(null, TaskLocalDataSource::class, null) as TaskLocalDataSource,
        )
    }
}
