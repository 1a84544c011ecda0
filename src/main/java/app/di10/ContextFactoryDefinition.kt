package app.di10

import androidx.work.WorkManager
import app.resize.ResizePhotoManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object ContextFactoryDefinition : (i_2, a_2) -> ResizePhotoManager {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): ResizePhotoManager {
        // The work manager is derived from the scope itself, not resolved by type.
        return ResizePhotoManager(
            workManager = WorkManager.getInstance(
                scope.androidContext()
            ),
        )
    }
}
