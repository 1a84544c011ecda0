/*
 * Binds one shared UserRepositoryImpl as the UserRepository.
 */
package di

import org.koin.dsl.module
import repository.UserRepository
import app.account.UserRepositoryImpl

val UserModule = module {
    single<UserRepository> {
        UserRepositoryImpl(userPersistence = get())
    }
}
