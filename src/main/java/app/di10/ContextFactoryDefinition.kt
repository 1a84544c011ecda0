/*
 * Creates a ResizePhotoManager around the WorkManager for the scope's Android context, so the Koin
 * application must have been given a Context before this resolves; parameters are ignored.
 */
package app.di10

import androidx.work.WorkManager
import app.resize.ResizePhotoManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextFactoryDefinition : (Scope, ParametersHolder) -> ResizePhotoManager {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ResizePhotoManager {
        return ResizePhotoManager(
            workManager = WorkManager.getInstance(
                scope.androidContext()
            ),
        )
    }
}
