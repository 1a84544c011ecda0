package di

import app.taskphoto.PhotoSubTaskDataSource as PhotoSubTaskDataSourceImpl
import app.taskphoto.PhotoSubTaskSource
import com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDao
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Params are ignored; the DAO and CoroutineScope must already be resolvable from the scope passed in.
 */
object TaskPhotoDaoFactory : Function2<Scope, ParametersHolder, PhotoSubTaskSource> {
  override fun invoke(scope: Scope, params: ParametersHolder): PhotoSubTaskSource =
			PhotoSubTaskDataSourceImpl(scope.get<PhotoSubTaskDao>(), scope.get<CoroutineScope>())
}
