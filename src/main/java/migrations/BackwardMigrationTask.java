/*
 * Completable source that invalidates all caches, then emits the migration it was given and
 * signals completion.
 */
package migrations;

import cache.CacheManager;

import ch0.k_2;

import nh0.b_2;

/**
 * Clears the caches, then emits the backward migration and completes.
 */
public final class BackwardMigrationTask implements k_2 {

    public final SdkBackwardMigration migration;

    public BackwardMigrationTask(@SuppressWarnings("SameParameterValue") SdkBackwardMigration migration) {
        this.migration = migration;
    }

    @Override
    public void c(b_2.a_2 emitter) {
        // The caches are invalidated before the emit, so the migration is reported only after they
        // are cleared.
        CacheManager.getInstance().invalidateAll();
        emitter.c(migration);
        emitter.a();
    }
}
