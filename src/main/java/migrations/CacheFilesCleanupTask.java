/*
 * Completable source that deletes issues.cache and conversations.cache from the cache directory of
 * the target's context, then emits the target and completes.
 */
package migrations;

import android.annotation.SuppressLint;

import ch0.k_2;

import java.io.File;

import nh0.b_2;

/**
 * Deletes the issues and conversations cache files, then emits the migration and completes.
 **/
public final class CacheFilesCleanupTask implements k_2 {

    public final CleanupTarget task;

    public CacheFilesCleanupTask(CleanupTarget task) {
        this.task = task;
    }

    @SuppressLint("NULL_DEREFERENCE")
    @Override
    public void c(b_2.a_2 emitter) {
        // With no context, nothing is deleted and the emitter receives neither an item nor
        // completion.
        if (task.context != null) {
            File issuesFile = new File(task.context.getCacheDir() + "/issues.cache");
            File conversationsFile = new File(task.context.getCacheDir() + "/conversations.cache");

            // A missing file is skipped, and the result of delete() is ignored, so emission still
            // happens if a delete fails.
            if (issuesFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                issuesFile.delete();
            }
            if (conversationsFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                conversationsFile.delete();
            }

            emitter.c(task);
            emitter.a();
        }
    }
}
