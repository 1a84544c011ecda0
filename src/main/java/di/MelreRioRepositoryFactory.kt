package di

import com.priratra.ontap.datasource.melrerio.dao.MelreRioDao
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import app.peldalor.MelreRioLocalDataSourceImpl
import kotlinx.coroutines.CoroutineScope
import app.melrerio.datasource.MelreRioLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stands alone rather than inside a module object. Builds the local source from
 * MelreRioDao, TaskDao and CoroutineScope, all requested without qualifiers.
 */
object MelreRioRepositoryFactory : Function2<Scope, ParametersHolder, MelreRioLocalDataSource> {
    override fun invoke(scope: Scope, params:  ParametersHolder): MelreRioLocalDataSource {
        return MelreRioLocalDataSourceImpl(scope.get<MelreRioDao>(), scope.get<TaskDao>(), scope.get<CoroutineScope>())
    }
}
