/*
 * Completable source that deletes the usersteps directory under the app storage path and
 * invalidates all caches, then emits the migration and completes.
 */
package migrations;

import android.content.Context;

import cache.CacheManager;

import ch0.k_2;

import files.DiskUtils;

import java.io.File;
import java.lang.ref.Reference;

import nh0.b_2;

/**
 * Deletes the user steps directory and clears the caches, then emits the migration and completes.
 **/
public final class UserStepsCleanupTask implements k_2 {

    public final Object repository;

    public UserStepsCleanupTask(Object repository) {
        this.repository = repository;
    }

    @Override
    public void c(b_2.a_2 emitter) {
        // The constructor accepts any Object, but it must be a TicketRepository, or this cast
        // throws ClassCastException.
        TicketRepository migration = (TicketRepository) repository;
        Reference contextReference = migration.contextReference;
        // If the context reference is unset or already cleared, nothing is deleted and the emitter
        // receives no item and no completion.
        if (contextReference != null && contextReference.get() != null) {
            File userStepsDirectory = new File(DiskUtils.getStoragePath((Context) migration.contextReference.get()) + "/usersteps");

            DiskUtils.deleteRecursively(userStepsDirectory);

            CacheManager.getInstance().invalidateAll();

            emitter.c(migration);
            emitter.a();
        }
    }
}
