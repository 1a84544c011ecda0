/*
 * Produces a DatabaseMigrationProvider for Koin by pulling FeatureFlags out of the supplied scope;
 * nothing from the call's parameters is used, so every caller gets the same wiring.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.DatabaseMigrationProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseMigrationProviderDefinition : Lambda<DatabaseMigrationProvider>(2), Function2<Scope, ParametersHolder, DatabaseMigrationProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): DatabaseMigrationProvider =
        DatabaseMigrationProvider(scope.get<FeatureFlags>())
}
