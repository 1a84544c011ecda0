/*
 * Registers three Koin singletons for the MelreRio data layer: a local data source built by
 * MelreRioRepositoryFactory, a remote option writer over JustificationSubmitApi, and a repository
 * that combines both with a SurveyQuestionDataSource.
 */
package di

import app.justification2.JustificationSubmitApi
import app.survey.datasource.SurveyQuestionDataSource
import app.melrerio.datasource.MelreRioLocalDataSource
import app.melrerio.source.MelreRioOptionWriter
import app.alnora.MelreRioRepository
import app.alnora.MelreRioRepositoryImpl
import app.peldalor.MelreRioOptionRemoteWriter
import org.koin.core.module.Module

object CoreDataModule : Function1<Module, Unit> {
  override fun invoke(_module: Module) {
			// The factory object is passed as the definition itself rather than as a lambda.
			_module.single<MelreRioLocalDataSource>(definition = MelreRioRepositoryFactory)
			_module.single<MelreRioOptionWriter> { MelreRioOptionRemoteWriter(get<JustificationSubmitApi>()) }
			// The repository takes local, writer, then survey source, in that order.
			_module.single<MelreRioRepository> {
				MelreRioRepositoryImpl(get<MelreRioLocalDataSource>(), get<MelreRioOptionWriter>(), get<SurveyQuestionDataSource>())
			}
  }
}
