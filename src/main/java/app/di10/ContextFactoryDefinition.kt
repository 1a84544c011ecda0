package app.di10

import app.resize.ResizePhotoManager
import nm0.a_2
import qm0.i_2

object ContextFactoryDefinition : (i_2, a_2) -> ResizePhotoManager {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): ResizePhotoManager {
        // The work manager is derived from the scope itself, not resolved by type.
        return ResizePhotoManager(
            workManager = b5.o_2.c(
                a0.n_2.f(scope)
            ),
        )
    }
}
