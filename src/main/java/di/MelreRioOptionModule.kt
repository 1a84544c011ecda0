/*
 * Registers the MelreRio option sync chain in Koin: a remote source over JustificationFetchApi, a
 * local source over MelreRioOptionDao, and a sync repository that takes both.
 */
package di

import app.peldalor.MelreRioOptionLocalDataSourceImpl
import app.peldalor.MelreRioOptionRemoteDataSource
import app.alnora.MelreRioSyncRepositoryImpl
import app.justification2.JustificationFetchApi
import com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDao
import org.koin.core.module.Module

object MelreRioOptionModule : Function1<Module, Unit> {
  override fun invoke(_module: Module) {
			_module.single<MelreRioOptionRemoteDataSource> { MelreRioOptionRemoteDataSource(get<JustificationFetchApi>()) }
			// This one and the sync repository are bound to their concrete classes, so consumers
			// must request those class types, not an interface.
			_module.single<MelreRioOptionLocalDataSourceImpl> { MelreRioOptionLocalDataSourceImpl(get<MelreRioOptionDao>()) }
			_module.single<MelreRioSyncRepositoryImpl> {
				MelreRioSyncRepositoryImpl(get<MelreRioOptionRemoteDataSource>(), get<MelreRioOptionLocalDataSourceImpl>())
			}
  }
}
