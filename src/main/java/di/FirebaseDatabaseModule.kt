/*
 * Builds a Koin module that supplies the Firebase database root reference and a BdrIdHandler built
 * on top of it. The reference comes from the default FirebaseDatabase instance. The handler is a
 * FirebaseBdrIdUpdater whose two dependencies are resolved from the Koin scope when it is
 * requested.
 */
package di

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module as buildModule
import app.sync5.BdrIdHandler
import app.sync5.FirebaseBdrIdUpdater

object FirebaseDatabaseModule {

    val module = buildModule(moduleDeclaration = ModuleDefinition)

    private object ModuleDefinition : (Module) -> Unit {
        override fun invoke(registry: Module) {
            // Registered as single, so every injection shares the one root reference created on
            // first request.
            registry.single<DatabaseReference>(definition = DatabaseInstanceCreator)
            // Registered as factory, so each request builds a new updater that reuses the shared
            // reference.
            registry.factory<BdrIdHandler>(definition = RepositoryFactory)
        }
    }

    private object DatabaseInstanceCreator : (Scope, ParametersHolder) -> DatabaseReference {
        override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseReference {
            return FirebaseDatabase.getInstance().reference
        }
    }

    private object RepositoryFactory : (Scope, ParametersHolder) -> BdrIdHandler {
        override fun invoke(scope: Scope, parameters: ParametersHolder): BdrIdHandler {
            // Both arguments are resolved by type; if no definition for the token information
            // exists in the loaded modules, this get fails when the handler is requested.
            return FirebaseBdrIdUpdater(
                firebaseTokenInformation = scope.get(),
                databaseReference = scope.get()
            )
        }
    }
}
