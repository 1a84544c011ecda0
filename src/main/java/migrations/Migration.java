/*
 * Abstract base for migrations. Each one has a name, a version, a check in isNeeded, a completable
 * that performs the work, and hooks for preparation, post-migration steps and cleanup.
 */
package migrations;

import android.content.Context;

public abstract class Migration {

    public final String name;

    public Migration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings({"rawtypes", "ConstantConditions"})
    public abstract ch0.i_2<Migration> createCompletable();

    public abstract int getVersion();

    @SuppressWarnings("SameParameterValue")
    public abstract void prepare(Context context);

    public abstract boolean isNeeded();

    public abstract void afterMigrate();

    public abstract void onCleanup();
}
