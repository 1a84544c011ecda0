package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.DatabaseMigrationProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object DatabaseMigrationProviderDefinition : Lambda<DatabaseMigrationProvider>(2), Function2<i_2, a_2, DatabaseMigrationProvider> {
    /**
     * Depends on FeatureFlags alone; nothing in params changes which instance is built.
     */
    override fun invoke(scope: i_2, params: a_2): DatabaseMigrationProvider =
        DatabaseMigrationProvider(scope.a(null, FeatureFlags::class, null))
}
