package di

import com.priratra.ontap.datasource.melrerio.dao.MelreRioDao
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import app.peldalor.MelreRioLocalDataSourceImpl
import kotlinx.coroutines.h0_2
import melrerio.MelreRioLocalDataSource

/**
 * Stands alone rather than inside a module object. Builds the local source from
 * MelreRioDao, TaskDao and h0_2, all requested without qualifiers.
 */
object MelreRioRepositoryFactory : Function2<qm0.i_2, nm0.a_2, MelreRioLocalDataSource> {
    override fun invoke(scope: qm0.i_2, params:  nm0.a_2): MelreRioLocalDataSource {
        return MelreRioLocalDataSourceImpl(scope.a(null, MelreRioDao::class, null), scope.a(null, TaskDao::class, null), scope.a(null, h0_2::class, null))
    }
}
