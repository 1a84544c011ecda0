/*
 * Uses factories, so each injection of JustificationRepository or UserMetadataDataSource runs its
 * constructor again and yields a new object.
 */
package di

import justification.JustificationRepository
import org.koin.dsl.module
import app.session2.UserSessionRepository
import usermetadata.UserMetadataDataSource
import usermetadata.UserMetadataRemoteDataSource

val JustificationModule = module {

    factory<JustificationRepository> { UserSessionRepository(get(), get()) }

    factory<UserMetadataDataSource> { UserMetadataRemoteDataSource(get()) }
}
