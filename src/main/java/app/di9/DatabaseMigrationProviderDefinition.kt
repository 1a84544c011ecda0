package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.DatabaseMigrationProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object DatabaseMigrationProviderDefinition : Lambda<DatabaseMigrationProvider>(2), Function2<i_2, a_2, DatabaseMigrationProvider> {
    /**
     * Depends on FeatureFlags alone; nothing in params changes which instance is built.
     */
    override fun invoke(scope: i_2, params: a_2): DatabaseMigrationProvider =
        DatabaseMigrationProvider(scope.get<FeatureFlags>())
}
