package app.db.migrations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import listener.DialogDismissListener;

import migrations.DestructiveMigration;
import app.database.migration.DatabaseMigration;
import app.database.migration.UserLastSeenMigration;
import app.database.migration.UserAttributesTypeMigration;
import migrations.CrashesTableMigration;
import migrations.CrashesStackTraceMigration;
import migrations.NetworkLogsMigration;
import migrations.ApmNetworkLogsMigration;
import migrations.UserEventsMigration;
import migrations.BugsTableMigration;
import app.database.migration.ExperimentsTableMigration;
import app.database.migration.AnrsTableMigration;
import migrations.ApmTraceAttributesMigration;
import migrations.NdkCrashesMigration;
import migrations.CrashesThreadsDetailsMigration;
import app.database.migration.SurveysDismissibleMigration;
import migrations.ApmErrorCodeMigration;
import migrations.AnrsUuidMigration;
import app.database.migration.SessionTableMigration;
import migrations.ExperimentsMigration;
import migrations.Version34Migration;
import migrations.NetworkLogsUserModifiedMigration;
import migrations.Version35Migration;
import migrations.Version36Migration;
import migrations.Version37Migration;

import attachments.AttachmentStorage;
import app.core.actions.AppContextProvider;
import app.core.actions.InvocationState;
import app.core.actions.InvocationStateManager;
import core.TaskStatus;
import gestures.GestureManager;
import gestures.GestureType;
import logging.MigrationLog;
import app.fragment.nav.VisitHelpers;
import screenshot.ScreenshotAction;
import screenshot.SwipeLeftAction;
import status.SdkStatus;
import torteza.ColumnUtils;
import app.gesture.GestureTracker;

import java.io.File;
import java.lang.ref.Reference;
import java.util.Arrays;

import zk0.f_2$a;
import zk0.u_2;
import zk0.y_2;

/**
 * Database upgrade steps, one method per target schema version. Each method runs the
 * ordered list of migrations for the starting version; unknown starting versions fall
 * back to a destructive migration.
 */
public abstract class DbMigrations {

    // =========================================================================
    // SURVEYS-table
    // =========================================================================
    public static void upgradeSurveysTable(SQLiteDatabase database, int from, int to) {
        // Picks a step list by exact match on from and runs it; to is read only by the destructive
        // fallback, for its log line. Read across the branches, each list is the previous one with
        // its leading step removed, so a database starting at any supported version runs the
        // remaining steps in one fixed order. Every list here ends with BugsTableMigration, and a
        // start of 22 is handled by inline SQL instead of a list.
        DatabaseMigration[] migrations;
        // 12 is the oldest start with a branch and runs all nine steps. No list anywhere in this
        // class is chosen for a start of 13 or 16, so those versions always reach the destructive
        // fallback, either directly or through a delegated call.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            // Steps run one after another in array order on the same database. No transaction is
            // opened here and no exception is caught, so a step that throws stops the loop, leaves
            // the earlier steps applied and propagates to the caller.
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 the list is the 12 list without UserLastSeenMigration, eight steps in all.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 seven steps run. MigrationLog is instantiated here as a migration step; it is
        // the same class whose static methods do the logging elsewhere in this class.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 six steps run, starting with CrashesTableMigration.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 five steps run, starting with CrashesStackTraceMigration.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 four steps run, starting with NetworkLogsMigration.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 three steps run, starting with ApmNetworkLogsMigration.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 only the last two steps of the 12 list run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 the surveys table is rebuilt inline rather than through a migration object: a
        // temp table is created with the target columns, rows are copied across, the old table is
        // dropped and the temp table is renamed into its place. This copy-and-swap gives the table
        // the exact column set and defaults of the CREATE statement, including a default on
        // in_app_rating that an ALTER TABLE on an existing column could not add.
        if (from == 22) {
            // database is declared as SQLiteDatabase, so the instanceof test holds for every
            // non-null database and each statement in this method goes through
            // SQLiteInstrumentation.execSQL.
            if (database instanceof SQLiteDatabase) {
                // IF NOT EXISTS means a surveys_table_temp left behind by an interrupted earlier
                // run is reused as it is instead of making the CREATE fail.
                final String sql = "CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)");
            }
            if (database instanceof SQLiteDatabase) {
                // The INSERT names its columns, so values pair up by name and not by position in
                // the CREATE: supportedLocales and currentLocale are listed in the opposite order
                // from the CREATE, yet each lands in its own column. in_app_rating is left out, so
                // every copied survey takes its default of 0. The old table must have all 25
                // selected columns or the statement throws before anything is dropped.
                String sql = "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table");
            }
            if (database instanceof SQLiteDatabase) {
                // The old table is dropped only after its rows are in the temp table; doing these
                // two steps the other way round would lose every stored survey.
                String sql = "DROP TABLE IF EXISTS surveys_table";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("DROP TABLE IF EXISTS surveys_table");
            }
            if (database instanceof SQLiteDatabase) {
                // The rename comes last so that surveys_table names the rebuilt table; until it
                // runs, readers of surveys_table would find no table at all.
                String sql = "ALTER TABLE surveys_table_temp RENAME TO surveys_table";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("ALTER TABLE surveys_table_temp RENAME TO surveys_table");
            }
            return;
        }
        // Reached for any start without a branch above: below 12, 13, 16, and 23 or higher.
        fallbackDestructiveMigration(database, from, to);
    }

    // =========================================================================
    // EXPERIMENTS-table
    // =========================================================================
    public static void upgradeToExperiments(SQLiteDatabase database, int from, int to) {
        // Same suffix scheme with ExperimentsTableMigration appended as the last step of every
        // list, so a start of 12 runs ten steps and a start of 22 runs two. A start of 23 creates
        // the experiments table inline.
        DatabaseMigration[] migrations;
        // From 12 all ten steps run, ending with BugsTableMigration and then
        // ExperimentsTableMigration.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 nine steps run, the 12 list minus UserLastSeenMigration.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 eight steps run, starting at MigrationLog.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 seven steps run, starting at CrashesTableMigration.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 six steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 five steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 four steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 three steps run: UserEventsMigration, BugsTableMigration and
        // ExperimentsTableMigration.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 only BugsTableMigration and ExperimentsTableMigration run.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 23 only the experiments table is created; IF NOT EXISTS leaves an existing
        // experiments_table and its rows as they are, without checking its columns.
        if (from == 23) {
            if (database instanceof SQLiteDatabase) {
                // AUTOINCREMENT makes SQLite hand out experiment_id values that always increase
                // and are not reused after rows are deleted, which a plain INTEGER PRIMARY KEY
                // does not promise.
                final String sql = "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
            }
            return;
        }
        // Versions below 12, 13, 16 and anything above 23 are wiped here.
        fallbackDestructiveMigration(database, from, to);
    }

    // =========================================================================
    // ANRS-table
    // =========================================================================
    public static void upgradeAnrsTable(SQLiteDatabase database, int from, int to) {
        // Suffix scheme once more, every list ending with AnrsTableMigration: eleven steps from
        // 12, two from 23. A start of 24 changes two tables inline, session_table first and
        // anrs_table second.
        DatabaseMigration[] migrations;
        // From 12 all eleven steps run.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 ten steps run.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 nine steps run.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 eight steps run.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 seven steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 six steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 five steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 four steps run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 three steps run, starting at BugsTableMigration.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 23 the last two steps run, ExperimentsTableMigration and then AnrsTableMigration.
        if (from == 23) {
            migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 24 the session table gains a column and the ANR table is rebuilt by copy-and-swap.
        // The statements run in sequence with nothing caught, so if the session_table ALTER
        // throws, for example because production_usage already exists, the ANR rebuild never
        // starts.
        if (from == 24) {
            if (database instanceof SQLiteDatabase) {
                // production_usage is added as TEXT with no default, so every session row already
                // stored reads NULL in it.
                final String sql = "Alter TABLE session_table ADD COLUMN production_usage TEXT";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("Alter TABLE session_table ADD COLUMN production_usage TEXT");
            }
            if (database instanceof SQLiteDatabase) {
                // long_message has a default in this CREATE and is left out of the copy below, so
                // every migrated ANR row takes that default instead of a copied value.
                String sql = "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
            }
            if (database instanceof SQLiteDatabase) {
                // Six columns are copied by name; anrs_table must already have all six or the
                // INSERT throws and the old table stays in place.
                String sql = "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table");
            }
            if (database instanceof SQLiteDatabase) {
                // Dropping only after the copy keeps the ANR rows; the temp table now holds them
                // all.
                String sql = "DROP TABLE IF EXISTS anrs_table";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("DROP TABLE IF EXISTS anrs_table");
            }
            if (database instanceof SQLiteDatabase) {
                // After the rename, anrs_table has the seven columns of the temp table.
                String sql = "ALTER TABLE anrs_table_temp RENAME TO anrs_table";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
            }
            return;
        }
        // Reached for starts below 12, 13, 16, and 25 or higher.
        fallbackDestructiveMigration(database, from, to);
    }

    // =========================================================================
    // SURVEYS-DISMISSIBLE-table
    // =========================================================================
    public static void upgradeSurveyDismissible(SQLiteDatabase database, int from, int to) {
        // Suffix scheme with SurveysDismissibleMigration last in every list: fifteen steps from 12
        // down to two from 27. A start of 28 adds the column inline.
        DatabaseMigration[] migrations;
        // From 12 all fifteen steps run, passing through the ANR, trace attribute, NDK crash and
        // thread detail steps before the survey step.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 fourteen steps run.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 thirteen steps run.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 twelve steps run.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 eleven steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 ten steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 nine steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 eight steps run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 seven steps run.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 23 six steps run.
        if (from == 23) {
            migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 24 five steps run, starting at AnrsTableMigration.
        if (from == 24) {
            migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 25 four steps run, starting at ApmTraceAttributesMigration.
        if (from == 25) {
            migrations = new DatabaseMigration[]{new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 26 three steps run.
        if (from == 26) {
            migrations = new DatabaseMigration[]{new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 27 only CrashesThreadsDetailsMigration and SurveysDismissibleMigration run.
        if (from == 27) {
            migrations = new DatabaseMigration[]{new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 28 a single column is added to surveys_table; there is no check for an existing
        // column, so running it twice on the same table makes the ALTER throw.
        if (from == 28) {
            if (database instanceof SQLiteDatabase) {
                // DEFAULT 1 means every survey already stored reads 1 in isDismissible after the
                // ALTER, not NULL.
                final String sql = "ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
            }
            return;
        }
        // Reached for starts below 12, 13, 16, and 29 or higher.
        fallbackDestructiveMigration(database, from, to);
    }

    // Maps an index to its one-character code; unknown indexes map to an empty string.
    public static String toVersionChar(int version) {
        // 27 cases cover 0 through 26 in order; negative indexes and indexes from 27 up take the
        // default branch.
        switch (version) {
            case 0:
                return "P";
            case 1:
                return "Ā";
            case 2:
                return "ā";
            case 3:
                return "Ă";
            case 4:
                return "ă";
            case 5:
                return "Ą";
            case 6:
                return "ą";
            case 7:
                return "Ć";
            case 8:
                return "ć";
            case 9:
                return "Ĉ";
            case 10:
                return "ĉ";
            case 11:
                return "Ċ";
            case 12:
                return "ċ";
            case 13:
                return "Č";
            case 14:
                return "č";
            case 15:
                return "Ď";
            case 16:
                return "ď";
            case 17:
                return "Đ";
            case 18:
                return "đ";
            case 19:
                return "Ē";
            case 20:
                return "ē";
            case 21:
                return "Ĕ";
            case 22:
                return "ĕ";
            case 23:
                return "Ė";
            case 24:
                return "ė";
            case 25:
                return "Ę";
            case 26:
                return "ę";
            default:
                return "";
        }
    }

    // =========================================================================
    // Fall-through destructive migration
    // =========================================================================
    public static void fallbackDestructiveMigration(SQLiteDatabase database, int from, int to) {
        // Worked example: from 13 to 37 logs "Did not migrate from v13 to v37. Falling back to
        // destructive migration" under the core tag, and only then runs the destructive step, so
        // the log line appears even if that step throws.
        MigrationLog.warn("IBG-Core", "Did not migrate from v" + from + " to v" + to + ". Falling back to destructive migration");
        // A new DestructiveMigration is created on each call and given the same database; which
        // tables it removes or resets is decided in that class, not here.
        new DestructiveMigration().migrate(database);
    }

    /**
     * Forwards a touch event to the two-finger-swipe invoker and to the tap / long-press tracker.
     */
    public static void handleTouchEvent(MotionEvent motionEvent) {
        // Nothing is forwarded or tracked until the app context provider reports initialization,
        // so touches delivered earlier are dropped entirely, including the swipe forwarding.
        if (!AppContextProvider.isInitialized()) {
            return;
        }
        // The configured gesture types may be null; then the scan is skipped, hasSwipeLeft stays
        // false and no swipe forwarding happens.
        GestureType[] gestureTypes = GestureManager.getInstance().getGestureTypes();
        boolean hasSwipeLeft = false;
        if (gestureTypes != null) {
            for (GestureType gestureType : gestureTypes) {
                // Only TWO_FINGER_SWIPE_LEFT decides the forwarding below; any other configured
                // types have no effect on this method.
                if (gestureType == GestureType.TWO_FINGER_SWIPE_LEFT) {
                    hasSwipeLeft = true;
                    break;
                }
            }
        }
        // The manager is fetched again from its singleton accessor for the invoker list, after the
        // types were read from the same accessor.
        if (hasSwipeLeft) {
            GestureManager manager = GestureManager.getInstance();
            // Three conditions gate the forwarding: an invoker list must exist, the invocation
            // state must equal ENABLED, and the SDK must not be disabled. equals is called on the
            // state field, so that field must be non-null here or this line throws.
            if (manager.invokers != null && InvocationStateManager.getInstance().state.equals(InvocationState.ENABLED) && !SdkStatus.isDisabled()) {
                // The invoker list is walked with length() and get(i); only the first
                // SwipeLeftAction found gets the event, and the break keeps any later one from
                // seeing it.
                for (int i = 0; i < manager.invokers.length(); i++) {
                    ScreenshotAction action = manager.invokers.get(i);
                    // Invokers of other types are passed over, so a list holding no
                    // SwipeLeftAction forwards nothing even when the swipe type is configured.
                    if (action instanceof SwipeLeftAction) {
                        action.onMotionEvent(motionEvent);
                        break;
                    }
                }
            }
        }
        // The tap and long-press tracking below runs whether or not the swipe was forwarded, but
        // only for a non-null event.
        if (motionEvent != null) {
            // VisitHelpers.lastInstance is created on the first tracked touch and kept for later
            // calls; the check-then-assign has no locking, so it relies on calls arriving on one
            // thread.
            if (VisitHelpers.lastInstance == null) {
                VisitHelpers.lastInstance = new VisitHelpers();
            }
            int pointerCount = motionEvent.getPointerCount();
            TaskStatus[] pointers = new TaskStatus[pointerCount];
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                motionEvent.getX(i);
                motionEvent.getY(i);
                pointers[i] = new TaskStatus();
            }
            Arrays.copyOf(pointers, pointerCount);
            // GestureTracker.instance is created on first use and then shared by every call; its
            // press position, press time and flags carry state from a press event to the release
            // event that follows.
            if (GestureTracker.instance == null) {
                GestureTracker.instance = new GestureTracker();
            }
            GestureTracker gestureTracker = GestureTracker.instance;
            // Both detectors are read from the shared tracker on every event, so swapping them on
            // the tracker takes effect on the next event.
            GestureDetector gestureDetector = gestureTracker.gestureDetector;
            Reference scaleGestureDetectorRef = gestureTracker.scaleGestureDetectorRef;
            // The detectors get the event only when the scale detector reference object exists; if
            // the reference itself is null, even a non-null gestureDetector is skipped. A
            // reference whose target has been cleared still lets gestureDetector run while the
            // scale detector is skipped.
            if (scaleGestureDetectorRef != null) {
                ScaleGestureDetector scaleGestureDetector = (ScaleGestureDetector) scaleGestureDetectorRef.get();
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(motionEvent);
                }
                if (scaleGestureDetector != null) {
                    scaleGestureDetector.onTouchEvent(motionEvent);
                }
            }
            // getAction is compared with the raw values 0, ACTION_DOWN, and 1, ACTION_UP. The
            // value is not masked, so an event whose action carries a pointer index, such as a
            // second finger going down, matches neither branch and changes nothing here.
            int action = motionEvent.getAction();
            if (action != 0) {
                // Any other action, for example ACTION_MOVE with value 2, passes through both
                // detectors above and then leaves the tracker fields unchanged.
                if (action == 1) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    // upTime is written before the distance test, so it is updated on every
                    // release, including one too far from the press to count.
                    gestureTracker.upTime = System.currentTimeMillis();
                    float deltaX = Math.abs(gestureTracker.downX - x);
                    // Distances are measured per axis, not as a straight line: a release 150 px
                    // right and 150 px down from the press has deltaX 150 and deltaY 150 and
                    // passes, although the straight-line distance is about 212 px. A delta of
                    // exactly 200 still passes because the test is strictly greater than.
                    float deltaY = Math.abs(gestureTracker.downY - y);
                    // only a release close to the press point counts as a tap or long press
                    if (!(deltaX > 200.0f) && !(deltaY > 200.0f)) {
                        // Worked example: a press at 1000 ms and a release at 1600 ms give a
                        // duration of 600. It is a LONG_PRESS only if 600 lies strictly between
                        // minLongPressDuration and maxLongPressDuration; otherwise it is a TAP
                        // when the pointer neither moved nor scaled, and nothing is reported when
                        // it did.
                        long duration = gestureTracker.upTime - gestureTracker.downTime;
                        // Both bounds are exclusive, so a duration exactly equal to either bound
                        // is not a long press and falls through to the tap test.
                        if (duration > gestureTracker.minLongPressDuration && duration < gestureTracker.maxLongPressDuration) {
                            GestureTracker.reportGesture("LONG_PRESS", motionEvent);
                        } else if (!gestureTracker.moved && !gestureTracker.scaled) {
                            GestureTracker.reportGesture("TAP", motionEvent);
                        }
                        // scaled is cleared after every release that passes the distance test,
                        // whether or not a gesture was reported; a release beyond 200 px on either
                        // axis leaves scaled as it was.
                        gestureTracker.scaled = false;
                    }
                }
            } else {
                // The press records position and wall-clock time and clears moved; scaled is left
                // as it is here and is only cleared on a qualifying release.
                gestureTracker.downX = motionEvent.getX();
                gestureTracker.downY = motionEvent.getY();
                gestureTracker.downTime = System.currentTimeMillis();
                gestureTracker.moved = false;
            }
        }
    }

    /**
     * Returns true when at least one element's class name passes al0.m_2.x against the fixed
     * package prefix, called with false as its third argument; a null or empty array returns false
     * without any iteration.
     */
    public static final boolean containsSdkFrame(StackTraceElement[] elements) {
        Object match = null;
        if (elements != null) {
            // An empty array is turned into null so that it takes the same no-match path as a null
            // argument.
            if (elements.length == 0) {
                elements = null;
            }
            if (elements != null) {
                // The array is wrapped by zh0.o_2.v and passed with u_2.a to y_2.l; the f_2$a
                // iterator then walks the resulting sequence, and only the elements that sequence
                // yields are examined.
                zk0.f_2 sequence = y_2.l(zh0.o_2.v(elements), u_2.a);
                f_2$a iterator = new f_2$a(sequence);
                while (iterator.hasNext()) {
                    // Each yielded value is cast to StackTraceElement, so the sequence must only
                    // yield such elements or the cast throws.
                    Object element = iterator.next();
                    String className = ((StackTraceElement) element).getClassName();
                    if (al0.m_2.x(className, "com.instabug", false)) {
                        match = element;
                        // The loop stops at the first match; match is only tested for null, so
                        // which element matched is never returned.
                        break;
                    }
                }
            }
        }
        // Worked case: an array of three frames where only the second has a class name that passes
        // the check returns true after two iterations.
        return match != null;
    }

    /**
     * Suffix scheme with ApmErrorCodeMigration last in every list, sixteen steps from 12 down to
     * two from 28. A start of 29 still runs ApmErrorCodeMigration alone, so a database already
     * reported at 29 passes through that step again.
     */
    public static void upgradeToV29(SQLiteDatabase database, int from, int to) {
        DatabaseMigration[] migrations;
        // From 12 all sixteen steps run.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 14 fifteen steps run.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 15 fourteen steps run.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 17 thirteen steps run.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 18 twelve steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 19 eleven steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 20 ten steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 21 nine steps run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 22 eight steps run.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 23 seven steps run.
        if (from == 23) {
            migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 24 six steps run.
        if (from == 24) {
            migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 25 five steps run.
        if (from == 25) {
            migrations = new DatabaseMigration[]{new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 26 four steps run.
        if (from == 26) {
            migrations = new DatabaseMigration[]{new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 27 three steps run.
        if (from == 27) {
            migrations = new DatabaseMigration[]{new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // From 28 SurveysDismissibleMigration runs before ApmErrorCodeMigration.
        if (from == 28) {
            migrations = new DatabaseMigration[]{new SurveysDismissibleMigration(), new ApmErrorCodeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
            return;
        }
        // The start of 29 skips the array and calls the single step directly.
        if (from == 29) {
            new ApmErrorCodeMigration().migrate(database);
            return;
        }
        // Reached for starts below 12, 13, 16, and 30 or higher.
        fallbackDestructiveMigration(database, from, to);
    }

    /**
     * Switch form of the suffix scheme, each list ending with AnrsUuidMigration: seventeen steps
     * from 12, one from 30. Each case breaks out of the switch and the method ends there, so
     * nothing runs after the chosen list.
     */
    public static void upgradeToV30(SQLiteDatabase database, int from, int to) {
        switch (from) {
            // From 12 all seventeen steps run, ending with ApmErrorCodeMigration and
            // AnrsUuidMigration.
            case 12: {
                DatabaseMigration[] migrations = {new UserLastSeenMigration(),
                        new UserAttributesTypeMigration(), new MigrationLog(),
                        new CrashesTableMigration(), new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(),
                        new ApmErrorCodeMigration(), new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 14 sixteen steps run.
            case 14: {
                DatabaseMigration[] migrations = {new UserAttributesTypeMigration(),
                        new MigrationLog(), new CrashesTableMigration(),
                        new CrashesStackTraceMigration(), new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 15 fifteen steps run.
            case 15: {
                DatabaseMigration[] migrations = {new MigrationLog(),
                        new CrashesTableMigration(), new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(),
                        new ApmErrorCodeMigration(), new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 17 fourteen steps run.
            case 17: {
                DatabaseMigration[] migrations = {new CrashesTableMigration(),
                        new CrashesStackTraceMigration(), new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 18 thirteen steps run.
            case 18: {
                DatabaseMigration[] migrations = {new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(),
                        new ApmErrorCodeMigration(), new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 19 twelve steps run.
            case 19: {
                DatabaseMigration[] migrations = {new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 20 eleven steps run.
            case 20: {
                DatabaseMigration[] migrations = {new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 21 ten steps run.
            case 21: {
                DatabaseMigration[] migrations = {new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 22 nine steps run.
            case 22: {
                DatabaseMigration[] migrations = {new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 23 eight steps run.
            case 23: {
                DatabaseMigration[] migrations = {new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 24 seven steps run.
            case 24: {
                DatabaseMigration[] migrations = {new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 25 six steps run.
            case 25: {
                DatabaseMigration[] migrations = {new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 26 five steps run.
            case 26: {
                DatabaseMigration[] migrations = {new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 27 four steps run.
            case 27: {
                DatabaseMigration[] migrations = {new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 28 three steps run.
            case 28: {
                DatabaseMigration[] migrations = {new SurveysDismissibleMigration(),
                        new ApmErrorCodeMigration(), new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 29 ApmErrorCodeMigration runs, then AnrsUuidMigration.
            case 29: {
                DatabaseMigration[] migrations = {new ApmErrorCodeMigration(),
                        new AnrsUuidMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // A start of 30 runs only AnrsUuidMigration, called directly without an array.
            case 30: {
                new AnrsUuidMigration().migrate(database);
                break;
            }
            // The default covers starts below 12, 13, 16, and 31 or higher.
            default:
                fallbackDestructiveMigration(database, from, to);
        }
    
    }

    /**
     * Switch form with SessionTableMigration last in every list: eighteen steps from 12, one from
     * 31; each list here is the matching list of upgradeToV30 with that one step added at the end.
     */
    public static void upgradeToV31(SQLiteDatabase database, int from, int to) {
        switch (from) {
            // From 12 all eighteen steps run.
            case 12: {
                DatabaseMigration[] migrations = {new UserLastSeenMigration(),
                        new UserAttributesTypeMigration(), new MigrationLog(),
                        new CrashesTableMigration(), new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 14 seventeen steps run.
            case 14: {
                DatabaseMigration[] migrations = {new UserAttributesTypeMigration(),
                        new MigrationLog(), new CrashesTableMigration(),
                        new CrashesStackTraceMigration(), new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 15 sixteen steps run.
            case 15: {
                DatabaseMigration[] migrations = {new MigrationLog(),
                        new CrashesTableMigration(), new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 17 fifteen steps run.
            case 17: {
                DatabaseMigration[] migrations = {new CrashesTableMigration(),
                        new CrashesStackTraceMigration(), new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 18 fourteen steps run.
            case 18: {
                DatabaseMigration[] migrations = {new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 19 thirteen steps run.
            case 19: {
                DatabaseMigration[] migrations = {new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 20 twelve steps run.
            case 20: {
                DatabaseMigration[] migrations = {new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 21 eleven steps run.
            case 21: {
                DatabaseMigration[] migrations = {new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 22 ten steps run.
            case 22: {
                DatabaseMigration[] migrations = {new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 23 nine steps run.
            case 23: {
                DatabaseMigration[] migrations = {new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 24 eight steps run.
            case 24: {
                DatabaseMigration[] migrations = {new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 25 seven steps run.
            case 25: {
                DatabaseMigration[] migrations = {new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 26 six steps run.
            case 26: {
                DatabaseMigration[] migrations = {new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 27 five steps run.
            case 27: {
                DatabaseMigration[] migrations = {new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 28 four steps run.
            case 28: {
                DatabaseMigration[] migrations = {new SurveysDismissibleMigration(),
                        new ApmErrorCodeMigration(), new AnrsUuidMigration(),
                        new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 29 three steps run.
            case 29: {
                DatabaseMigration[] migrations = {new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 30 AnrsUuidMigration runs, then SessionTableMigration.
            case 30: {
                DatabaseMigration[] migrations = {new AnrsUuidMigration(),
                        new SessionTableMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // A start of 31 runs only SessionTableMigration, called directly.
            case 31: {
                new SessionTableMigration().migrate(database);
                break;
            }
            // The default covers starts below 12, 13, 16, and 32 or higher.
            default:
                fallbackDestructiveMigration(database, from, to);
        }
    
    }

    // =========================================================================
    // APM-NETWORK-LOG-tables
    // =========================================================================
    public static void upgradeApmNetworkLogs(SQLiteDatabase database, int from, int to) {
        // Suffix scheme with ExperimentsMigration last in every list: nineteen steps from 12, two
        // from 31. A start of 32 adds two columns to each of the two network log tables inline.
        DatabaseMigration[] migrations;
        // From 12 all nineteen steps run.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 eighteen steps run.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 seventeen steps run.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 sixteen steps run.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 fifteen steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 fourteen steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 thirteen steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 twelve steps run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 eleven steps run.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 23 ten steps run.
        if (from == 23) {
            migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 24 nine steps run.
        if (from == 24) {
            migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 25 eight steps run.
        if (from == 25) {
            migrations = new DatabaseMigration[]{new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 26 seven steps run.
        if (from == 26) {
            migrations = new DatabaseMigration[]{new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 27 six steps run.
        if (from == 27) {
            migrations = new DatabaseMigration[]{new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 28 five steps run.
        if (from == 28) {
            migrations = new DatabaseMigration[]{new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 29 four steps run.
        if (from == 29) {
            migrations = new DatabaseMigration[]{new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 30 three steps run.
        if (from == 30) {
            migrations = new DatabaseMigration[]{new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 31 SessionTableMigration runs, then ExperimentsMigration.
        if (from == 31) {
            migrations = new DatabaseMigration[]{new SessionTableMigration(), new ExperimentsMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 32 four ALTER statements run in a fixed order with nothing caught, so if one
        // throws, for example on a column that already exists, the statements after it do not run
        // and the tables are left partly changed.
        if (from == 32) {
            if (database instanceof SQLiteDatabase) {
                // client_side_error_code is added with DEFAULT 0, so every log row already stored
                // reads 0; grpc_method_name has no default and reads NULL.
                final String sql = "ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0");
            }
            if (database instanceof SQLiteDatabase) {
                // Second column on the same table; it only runs once the first ALTER has
                // succeeded.
                String sql = "ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT");
            }
            if (database instanceof SQLiteDatabase) {
                // dangling_apm_network_log gets the same two columns with the same defaults, in
                // the same order, keeping the two tables' column sets alike.
                String sql = "ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0";
                SQLiteInstrumentation.execSQL(database, sql);
            } else {
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0");
            }
            if (database instanceof SQLiteDatabase) {
                // Each branch returns right after the last statement, so a completed start of 32
                // never reaches the fallback below.
                String sql = "ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT";
                SQLiteInstrumentation.execSQL(database, sql);
                return;
            }
            database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT");
            return;
        }
        // Reached for starts below 12, 13, 16, and 33 or higher.
        fallbackDestructiveMigration(database, from, to);
    }

    // =========================================================================
    // BUGS-TABLE
    // =========================================================================
    public static void upgradeBugsTable(SQLiteDatabase database, int from, int to) {
        // Suffix scheme with Version34Migration last in every list: twenty steps from 12, two from
        // 32. A start of 33 may drop the bugs table, depending on whether it holds rows.
        DatabaseMigration[] migrations;
        // From 12 all twenty steps run.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 nineteen steps run.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 eighteen steps run.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 seventeen steps run.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 sixteen steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 fifteen steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 fourteen steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 thirteen steps run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 twelve steps run.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 23 eleven steps run.
        if (from == 23) {
            migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 24 ten steps run.
        if (from == 24) {
            migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 25 nine steps run.
        if (from == 25) {
            migrations = new DatabaseMigration[]{new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 26 eight steps run.
        if (from == 26) {
            migrations = new DatabaseMigration[]{new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 27 seven steps run.
        if (from == 27) {
            migrations = new DatabaseMigration[]{new CrashesThreadsDetailsMigration(), new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 28 six steps run.
        if (from == 28) {
            migrations = new DatabaseMigration[]{new SurveysDismissibleMigration(), new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 29 five steps run.
        if (from == 29) {
            migrations = new DatabaseMigration[]{new ApmErrorCodeMigration(), new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 30 four steps run.
        if (from == 30) {
            migrations = new DatabaseMigration[]{new AnrsUuidMigration(), new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 31 three steps run.
        if (from == 31) {
            migrations = new DatabaseMigration[]{new SessionTableMigration(), new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 32 ExperimentsMigration runs, then Version34Migration.
        if (from == 32) {
            migrations = new DatabaseMigration[]{new ExperimentsMigration(), new Version34Migration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // Only a start of 33 reaches the row-count check; any other start without a branch above
        // goes to the else and the destructive fallback.
        if (from == 33) {
            // A null database returns with no change and no fallback.
            if (database == null) {
                return;
            }
            // the bugs table is only dropped when it holds no rows or cannot be read
            try (Cursor cursor = SQLiteInstrumentation.query(database, "bugs_table", null, null, null, null, null, null)) {
                // Worked cases: a readable bugs_table holding 3 rows returns early and keeps the
                // table; one holding 0 rows, or a null cursor, leads to the drop; a query that
                // throws, for example because the table is already gone, leads to the drop in the
                // catch.
                if (cursor != null && cursor.getCount() > 0) {
                    return;
                }
                // The cursor opened in the try-with-resources header is closed when the block
                // exits, whether by the early return, after the drop, or by an exception.
                SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS bugs_table");
            } catch (Exception e) {
                // The catch also covers a DROP inside the try that throws, in which case the same
                // DROP is tried once more; an exception from this second attempt is not caught and
                // propagates.
                SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS bugs_table");
            }
        } else {
            // Reached for starts below 12, 13, 16, and 34 or higher.
            fallbackDestructiveMigration(database, from, to);
        }
    }

    // =========================================================================
    // V34 Migration
    // =========================================================================
    public static void upgradeToV34(SQLiteDatabase database, int from, int to) {
        // Switch form with NetworkLogsUserModifiedMigration last in every list: twenty-one steps
        // from 12, the longest list in this class, down to one from 34. The v35, v36, v37 and
        // network-logs methods below all run through this method first.
        switch (from) {
            case 12: {
                // From 12 all twenty-one steps run, from UserLastSeenMigration to
                // NetworkLogsUserModifiedMigration.
                DatabaseMigration[] migrations = {new UserLastSeenMigration(),
                        new UserAttributesTypeMigration(), new MigrationLog(),
                        new CrashesTableMigration(), new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 14 twenty steps run.
            case 14: {
                DatabaseMigration[] migrations = {new UserAttributesTypeMigration(),
                        new MigrationLog(), new CrashesTableMigration(),
                        new CrashesStackTraceMigration(), new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 15 nineteen steps run.
            case 15: {
                DatabaseMigration[] migrations = {new MigrationLog(),
                        new CrashesTableMigration(), new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 17 eighteen steps run.
            case 17: {
                DatabaseMigration[] migrations = {new CrashesTableMigration(),
                        new CrashesStackTraceMigration(), new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 18 seventeen steps run.
            case 18: {
                DatabaseMigration[] migrations = {new CrashesStackTraceMigration(),
                        new NetworkLogsMigration(), new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 19 sixteen steps run.
            case 19: {
                DatabaseMigration[] migrations = {new NetworkLogsMigration(),
                        new ApmNetworkLogsMigration(), new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 20 fifteen steps run.
            case 20: {
                DatabaseMigration[] migrations = {new ApmNetworkLogsMigration(),
                        new UserEventsMigration(), new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 21 fourteen steps run.
            case 21: {
                DatabaseMigration[] migrations = {new UserEventsMigration(),
                        new BugsTableMigration(), new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 22 thirteen steps run.
            case 22: {
                DatabaseMigration[] migrations = {new BugsTableMigration(),
                        new ExperimentsTableMigration(), new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 23 twelve steps run.
            case 23: {
                DatabaseMigration[] migrations = {new ExperimentsTableMigration(),
                        new AnrsTableMigration(), new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 24 eleven steps run.
            case 24: {
                DatabaseMigration[] migrations = {new AnrsTableMigration(),
                        new ApmTraceAttributesMigration(), new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 25 ten steps run.
            case 25: {
                DatabaseMigration[] migrations = {new ApmTraceAttributesMigration(),
                        new NdkCrashesMigration(), new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 26 nine steps run.
            case 26: {
                DatabaseMigration[] migrations = {new NdkCrashesMigration(),
                        new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 27 eight steps run.
            case 27: {
                DatabaseMigration[] migrations = {new CrashesThreadsDetailsMigration(),
                        new SurveysDismissibleMigration(), new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 28 seven steps run.
            case 28: {
                DatabaseMigration[] migrations = {new SurveysDismissibleMigration(),
                        new ApmErrorCodeMigration(), new AnrsUuidMigration(),
                        new SessionTableMigration(), new ExperimentsMigration(),
                        new Version34Migration(), new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 29 six steps run.
            case 29: {
                DatabaseMigration[] migrations = {new ApmErrorCodeMigration(),
                        new AnrsUuidMigration(), new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 30 five steps run.
            case 30: {
                DatabaseMigration[] migrations = {new AnrsUuidMigration(),
                        new SessionTableMigration(), new ExperimentsMigration(),
                        new Version34Migration(), new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 31 four steps run.
            case 31: {
                DatabaseMigration[] migrations = {new SessionTableMigration(),
                        new ExperimentsMigration(), new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 32 three steps run.
            case 32: {
                DatabaseMigration[] migrations = {new ExperimentsMigration(),
                        new Version34Migration(), new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 33 Version34Migration runs, then NetworkLogsUserModifiedMigration.
            case 33: {
                DatabaseMigration[] migrations = {new Version34Migration(),
                        new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // From 34 the one-element array still goes through the shared loop form, unlike the
            // single-step starts of the v29 to v31 methods.
            case 34: {
                DatabaseMigration[] migrations = {new NetworkLogsUserModifiedMigration()};
                if (migrations.length == 0) {
                    DialogDismissListener.onEmpty(database);
                } else {
                    for (DatabaseMigration migration : migrations) {
                        migration.migrate(database);
                    }
                }
                break;
            }
            // The default covers starts below 12, 13, 16, and 35 or higher; the v35 method below
            // only passes starts up to 34, so there this default is hit only by 13 and 16.
            default:
                fallbackDestructiveMigration(database, from, to);
        }
    
    }

    // =========================================================================
    // V35
    // =========================================================================
    public static void upgradeToV35(SQLiteDatabase database, int from, int to) {
        // For starts 12 through 34 the whole v34 path runs and then Version35Migration. 13 and 16
        // fall inside this range but have no case in upgradeToV34, so they get the destructive
        // fallback there and Version35Migration then still runs on the database the fallback left.
        if (from >= 12 && from <= 34) {
            // to is passed down unchanged, so a fallback inside the delegated call logs the
            // caller's target version, not 34.
            upgradeToV34(database, from, to);
            new Version35Migration().migrate(database);
        } else if (from == 35) {
            new Version35Migration().migrate(database);
        } else {
            fallbackDestructiveMigration(database, from, to);
        }
    
    }

    // =========================================================================
    // V36
    // =========================================================================
    public static void upgradeToV36(SQLiteDatabase database, int from, int to) {
        // Worked example: a start of 20 calls upgradeToV35 with 20, which runs the fifteen-step
        // v34 list from 20 and then Version35Migration, after which Version36Migration runs here,
        // seventeen steps in all.
        if (from >= 12 && from <= 35) {
            // The lower path finishes before Version36Migration starts, so this step always sees
            // the result of the v35 step, or of the fallback for 13 and 16.
            upgradeToV35(database, from, to);
            new Version36Migration().migrate(database);
        } else if (from == 36) {
            new Version36Migration().migrate(database);
        } else {
            fallbackDestructiveMigration(database, from, to);
        }
    
    }

    // =========================================================================
    // V37
    // =========================================================================
    public static void upgradeToV37(SQLiteDatabase database, int from, int to) {
        // Each level adds one step after the full lower path, so a start of 12 reaches
        // Version37Migration after the twenty-one v34 steps plus Version35Migration and
        // Version36Migration, twenty-four steps in all.
        if (from >= 12 && from <= 36) {
            // Delegating through upgradeToV36 means a new level only needs its own step and the
            // widened range here.
            upgradeToV36(database, from, to);
            new Version37Migration().migrate(database);
        } else if (from == 37) {
            // A start of 37 runs Version37Migration alone; starts below 12 or above 37 are wiped.
            new Version37Migration().migrate(database);
        } else {
            fallbackDestructiveMigration(database, from, to);
        }
    
    }

    // =========================================================================
    // Network logs user_modified column upgrade
    // =========================================================================
    public static void upgradeNetworkLogsUserModified(SQLiteDatabase database, int from, int to) {
        // Starts 12 through 37 run the whole v37 path and then make sure network_logs has
        // user_modified; a start of 38 goes straight to that column check; all other starts are
        // wiped.
        if (from >= 12 && from <= 37) {
            // The delegated path for 12 to 34 already includes NetworkLogsUserModifiedMigration,
            // and the column check that follows only acts if the column is still missing
            // afterwards.
            upgradeToV37(database, from, to);
            // The column is checked first, so a table that already has user_modified is left
            // untouched and the ALTER is never attempted; repeated runs therefore never trip over
            // a duplicate column.
            if (!ColumnUtils.hasColumn(database, "network_logs", "user_modified")) {
                Object result;
                // Any Throwable from the ALTER is caught, so a failed ALTER never escapes this
                // method; success stores yh0.s_2.a in result, failure stores the value i_2.f
                // builds from the throwable.
                try {
                    SQLiteInstrumentation.execSQL(database,"ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
                    result = yh0.s_2.a;
                } catch (Throwable throwable) {
                    result = com.google.gson.internal.i_2.f(throwable);
                }
                // A non-null value from yh0.l_2.a(result) sends the table down the
                // drop-and-recreate path, which loses every stored network log but ends with a
                // table that has user_modified.
                if (yh0.l_2.a(result) != null) {
                    // recreate the table since the column could not be added to the table
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS network_logs");
                    // The recreated table declares user_modified without a default, unlike the
                    // ALTER above, which adds it with DEFAULT 0; rows inserted later without that
                    // column read NULL in the recreated table and 0 in an altered one.
                    SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER,user_modified BOOLEAN )");
                }
            }
        } else if (from == 38) {
            // From 38 the same check-then-add runs with no earlier steps, so a database already at
            // 38 only gains the column if it lacks it.
            if (!ColumnUtils.hasColumn(database, "network_logs", "user_modified")) {
                Object result;
                try {
                    // Same ALTER and same catch as the branch above; a failure here also ends in
                    // the drop and recreate.
                    SQLiteInstrumentation.execSQL(database,"ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
                    result = yh0.s_2.a;
                } catch (Throwable throwable) {
                    result = com.google.gson.internal.i_2.f(throwable);
                }
                // Same fallback: drop network_logs and recreate it with eleven columns,
                // user_modified last.
                if (yh0.l_2.a(result) != null) {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS network_logs");
                    SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER,user_modified BOOLEAN )");
                }
            }
        } else {
            // Reached for starts below 12 and above 38; 13 and 16 are sent on to the v37 path
            // instead and get wiped there.
            fallbackDestructiveMigration(database, from, to);
        }
    
    }

    // =========================================================================
    // NDK-CRASHES-Table
    // =========================================================================
    public static void upgradeNdkCrashesTable(SQLiteDatabase database, int from, int to) {
        // Suffix scheme with ApmTraceAttributesMigration last in every list: twelve steps from 12,
        // two from 24. A start of 25 creates the NDK crash table inline.
        DatabaseMigration[] migrations;
        // From 12 all twelve steps run.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 14 eleven steps run.
        if (from == 14) {
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 15 ten steps run.
        if (from == 15) {
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 17 nine steps run.
        if (from == 17) {
            migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 18 eight steps run.
        if (from == 18) {
            migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 19 seven steps run.
        if (from == 19) {
            migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 20 six steps run.
        if (from == 20) {
            migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 21 five steps run.
        if (from == 21) {
            migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 22 four steps run.
        if (from == 22) {
            migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 23 three steps run.
        if (from == 23) {
            migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 24 AnrsTableMigration runs, then ApmTraceAttributesMigration.
        if (from == 24) {
            migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
                return;
            }
            for (DatabaseMigration migration : migrations) {
                migration.migrate(database);
            }
            return;
        }
        // From 25 only ndk_crashes_table is created, and the method returns without any fallback.
        if (from == 25) {
            if (database instanceof SQLiteDatabase) {
                // session_id is the primary key, so each session holds at most one NDK crash row;
                // sync_state starts at 0 and uuid at NULL for rows that do not set them. IF NOT
                // EXISTS leaves an existing table as it is, even with different columns.
                SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)");
            } else {
                database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)");
            }
            return;
        }
        // Reached for starts below 12, 13, 16, and 26 or higher.
        fallbackDestructiveMigration(database, from, to);
    }

    // =========================================================================
    // CRASHES-THREADS-DETAILS-column
    // =========================================================================
    public static void upgradeCrashesThreadsDetails(SQLiteDatabase database, int from, int to) {
        // Switch form where cases 12 to 25 only pick a list and break to the shared loop after the
        // switch, while 26 and the default return straight away. Lists end with
        // NdkCrashesMigration: thirteen steps from 12, two from 25.
        DatabaseMigration[] migrations;
        // Every case must either assign migrations and break or return, since the loop after the
        // switch reads the array.
        switch (from) {
            // From 12 all thirteen steps run.
            case 12:
                migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 14 twelve steps run.
            case 14:
                migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 15 eleven steps run.
            case 15:
                migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 17 ten steps run.
            case 17:
                migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 18 nine steps run.
            case 18:
                migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 19 eight steps run.
            case 19:
                migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 20 seven steps run.
            case 20:
                migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 21 six steps run.
            case 21:
                migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 22 five steps run.
            case 22:
                migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 23 four steps run.
            case 23:
                migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 24 three steps run.
            case 24:
                migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 25 ApmTraceAttributesMigration runs, then NdkCrashesMigration.
            case 25:
                migrations = new DatabaseMigration[]{new ApmTraceAttributesMigration(), new NdkCrashesMigration()};
                break;
            // From 26 one column is added to crashes_table; this is the only inline step in this
            // class whose failure is caught and logged instead of propagated.
            case 26:
                // A failing ALTER, for example when threads_details already exists, is logged with
                // the exception under the core tag and swallowed; the method still returns
                // normally, so the caller carries on with the schema as it stands.
                try {
                    if (database instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(database, "ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
                    } else {
                        database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
                    }
                } catch (Exception e) {
                    // The message names the 26 to 27 step, which is the step this case performs.
                    MigrationLog.error("IBG-Core", "Error in DB migration v 26 to 27", e);
                }
                // return, not break, because migrations is not assigned on this path and the loop
                // after the switch must not run.
                return;
            // The default covers starts below 12, 13, 16, and 27 or higher.
            default:
                fallbackDestructiveMigration(database, from, to);
                return;
        }
        // Shared by cases 12 to 25, which only choose the list.
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    // =========================================================================
    // APM-TRACE-ATTRIBUTES-tables
    // =========================================================================
    public static void upgradeApmTraceAttributes(SQLiteDatabase database, int from, int to) {
        // Same switch layout as the crash thread method, one step longer: lists end with
        // CrashesThreadsDetailsMigration, fourteen steps from 12, two from 26. A start of 27
        // creates two attribute tables inline.
        DatabaseMigration[] migrations;
        // Cases that pick a list break to the loop after the switch; 27 and the default return.
        switch (from) {
            // From 12 all fourteen steps run.
            case 12:
                migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 14 thirteen steps run.
            case 14:
                migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 15 twelve steps run.
            case 15:
                migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 17 eleven steps run.
            case 17:
                migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 18 ten steps run.
            case 18:
                migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 19 nine steps run.
            case 19:
                migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 20 eight steps run.
            case 20:
                migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 21 seven steps run.
            case 21:
                migrations = new DatabaseMigration[]{new UserEventsMigration(), new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 22 six steps run.
            case 22:
                migrations = new DatabaseMigration[]{new BugsTableMigration(), new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 23 five steps run.
            case 23:
                migrations = new DatabaseMigration[]{new ExperimentsTableMigration(), new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 24 four steps run.
            case 24:
                migrations = new DatabaseMigration[]{new AnrsTableMigration(), new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 25 three steps run.
            case 25:
                migrations = new DatabaseMigration[]{new ApmTraceAttributesMigration(), new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 26 NdkCrashesMigration runs, then CrashesThreadsDetailsMigration.
            case 26:
                migrations = new DatabaseMigration[]{new NdkCrashesMigration(), new CrashesThreadsDetailsMigration()};
                break;
            // From 27 the attribute tables for the regular and the dangling network logs are
            // created, in that order, with nothing caught.
            case 27:
                if (database instanceof SQLiteDatabase) {
                    // Each attribute row points at a log row through trace_id, and ON DELETE
                    // CASCADE removes a log's attributes when the log row is deleted; SQLite only
                    // enforces this while foreign key enforcement is switched on for the
                    // connection.
                    SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                } else {
                    database.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                }
                if (database instanceof SQLiteDatabase) {
                    // Same layout, but trace_id references dangling_apm_network_log, so dangling
                    // logs carry their attributes in a table of their own.
                    SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                } else {
                    database.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                }
                // Returning here skips the shared loop below, whose array is not assigned on this
                // path.
                return;
            default:
                fallbackDestructiveMigration(database, from, to);
                return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    // =========================================================================
    // USER-ATTRIBUTES-type column
    // =========================================================================
    public static void upgradeUserAttributesType(SQLiteDatabase database, int from, int to) {
        // From 12 two steps run; from 14 one column is added inline; every other start is wiped.
        if (from == 12) {
            // UserLastSeenMigration runs before UserAttributesTypeMigration, the same order as at
            // the head of every longer list in this class.
            DatabaseMigration[] migrations = {new UserLastSeenMigration(), new UserAttributesTypeMigration()};
            if (migrations.length == 0) {
                DialogDismissListener.onEmpty(database);
            } else {
                for (DatabaseMigration migration : migrations) {
                    migration.migrate(database);
                }
            }
        } else if (from == 14) {
            // From 14 the ALTER runs with nothing caught, so an existing type column makes it
            // throw to the caller.
            if (database instanceof SQLiteDatabase) {
                // DEFAULT 0 means every attribute already stored reads type 0 after the ALTER.
                SQLiteInstrumentation.execSQL(database, "ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
            } else {
                database.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
            }
        } else {
            // Reached for starts below 12, 13, and 15 or higher.
            fallbackDestructiveMigration(database, from, to);
        }
    }

    /**
     * From 12 three steps run and from 14 two, both ending with MigrationLog; a start of 15 does
     * nothing, and every other start is wiped.
     */
    public static void upgradeToV16(SQLiteDatabase database, int from, int to) {
        DatabaseMigration[] migrations;
        // From 12 UserLastSeenMigration, UserAttributesTypeMigration and MigrationLog run in that
        // order.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog()};
        } else if (from == 14) {
            // From 14 the first step is skipped and two run.
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog()};
        } else {
            // version 15 needs no further step
            if (from != 15) {
                // Any start other than 15 that reaches this point, including 13 and 16 itself, is
                // wiped.
                fallbackDestructiveMigration(database, from, to);
            }
            // From 15 the method returns without running a step or the fallback.
            return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    /**
     * From 12 four steps run, from 14 three, from 15 two, all ending with CrashesTableMigration;
     * from 17 that step runs alone, and every other start is wiped.
     */
    public static void upgradeToV18(SQLiteDatabase database, int from, int to) {
        DatabaseMigration[] migrations;
        // From 12 the list runs up to and including CrashesTableMigration.
        if (from == 12) {
            migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration()};
        } else if (from == 14) {
            // From 14 three steps run.
            migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration()};
        } else if (from == 15) {
            // From 15 MigrationLog runs, then CrashesTableMigration.
            migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration()};
        } else if (from == 17) {
            // From 17 the single step is called directly instead of through a one-element array.
            new CrashesTableMigration().migrate(database);
            return;
        } else {
            // Reached for starts below 12, 13, 16, and 18 or higher.
            fallbackDestructiveMigration(database, from, to);
            return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    // =========================================================================
    // SESSION-table rebuild (from 18)
    // =========================================================================
    public static void upgradeSessionTableToV19(SQLiteDatabase database, int from, int to) {
        // Lists end with CrashesStackTraceMigration, five steps from 12 and two from 17; a start
        // of 18 rebuilds session_table through the shared helper.
        DatabaseMigration[] migrations;
        // Cases that pick a list break to the loop after the switch; 18 and the default return.
        switch (from) {
            // From 12 all five steps run.
            case 12:
                migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration()};
                break;
            // From 14 four steps run.
            case 14:
                migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration()};
                break;
            // From 15 three steps run.
            case 15:
                migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration()};
                break;
            // From 17 CrashesTableMigration runs, then CrashesStackTraceMigration.
            case 17:
                migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration()};
                break;
            // From 18 the session table copy-and-swap runs and nothing else.
            case 18:
                // The v20 method calls the same helper for a start of 19, so starts of 18 here and
                // 19 there give session_table the same 18 columns.
                rebuildSessionTable(database);
                return;
            default:
                fallbackDestructiveMigration(database, from, to);
                return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    // =========================================================================
    // SESSION-table rebuild (from 19)
    // =========================================================================
    public static void upgradeSessionTableToV20(SQLiteDatabase database, int from, int to) {
        // Lists end with NetworkLogsMigration, six steps from 12 and two from 18; a start of 19
        // rebuilds session_table through the shared helper.
        DatabaseMigration[] migrations;
        // Cases that pick a list break to the loop after the switch; 19 and the default return.
        switch (from) {
            // From 12 all six steps run.
            case 12:
                migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration()};
                break;
            // From 14 five steps run.
            case 14:
                migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration()};
                break;
            // From 15 four steps run.
            case 15:
                migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration()};
                break;
            // From 17 three steps run.
            case 17:
                migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration()};
                break;
            // From 18 CrashesStackTraceMigration runs, then NetworkLogsMigration.
            case 18:
                migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration()};
                break;
            // From 19 only the session table is rebuilt.
            case 19:
                rebuildSessionTable(database);
                return;
            default:
                fallbackDestructiveMigration(database, from, to);
                return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    // Copies session_table into a fresh table with the same columns and swaps it in.
    private static void rebuildSessionTable(SQLiteDatabase database) {
        // Same copy-and-swap as the survey and ANR rebuilds: create a temp table, fill it from
        // session_table, drop the old table, rename the temp table. The four statements run with
        // nothing caught, so a failure part-way leaves the steps before it applied.
        if (database instanceof SQLiteDatabase) {
            // IF NOT EXISTS reuses a session_table_temp left from an interrupted run instead of
            // failing.
            SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
        } else {
            database.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
        }
        if (database instanceof SQLiteDatabase) {
            // The INSERT has no column list, so values go into session_table_temp by position: the
            // SELECT must name exactly its 18 columns in the CREATE order. Any other column of
            // session_table is not carried over, and a session_table lacking one of the 18 makes
            // the INSERT throw before the drop.
            SQLiteInstrumentation.execSQL(database, "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table");
        } else {
            database.execSQL("INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table");
        }
        if (database instanceof SQLiteDatabase) {
            // The drop comes only after every session row is in the temp table.
            SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS session_table");
        } else {
            database.execSQL("DROP TABLE IF EXISTS session_table");
        }
        if (database instanceof SQLiteDatabase) {
            // The rename gives the rebuilt table the name the rest of the schema uses.
            SQLiteInstrumentation.execSQL(database, "ALTER TABLE session_table_temp RENAME TO session_table");
        } else {
            database.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
        }
    }

    // =========================================================================
    // Clearing stored reports (from 20)
    // =========================================================================
    public static void upgradeToV21(SQLiteDatabase database, int from, int to) {
        // Lists end with ApmNetworkLogsMigration, seven steps from 12 and two from 19; a start of
        // 20 clears stored crash and bug rows and the attachment directory instead of changing any
        // schema.
        DatabaseMigration[] migrations;
        // Cases that pick a list break to the loop after the switch; 20 and the default return.
        switch (from) {
            // From 12 all seven steps run.
            case 12:
                migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration()};
                break;
            // From 14 six steps run.
            case 14:
                migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration()};
                break;
            // From 15 five steps run.
            case 15:
                migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration()};
                break;
            // From 17 four steps run.
            case 17:
                migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration()};
                break;
            // From 18 three steps run.
            case 18:
                migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration()};
                break;
            // From 19 NetworkLogsMigration runs, then ApmNetworkLogsMigration.
            case 19:
                migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration()};
                break;
            // From 20 the work depends on the application context and on database, as traced
            // below; no fallback runs on any path of this case.
            case 20: {
                // The start and each later stage are logged under the core tag, so the log shows
                // how far the clearing got.
                MigrationLog.info("IBG-Core", "migration 20_21");
                // A null application context returns before any delete, leaving both tables and
                // the attachment directory untouched.
                if (AppContextProvider.getApplicationContext() == null) {
                    return;
                }
                // A null database skips the two row deletes but still goes on to remove the
                // attachment directory.
                if (database != null) {
                    MigrationLog.info("IBG-Core", "clearBugsAndCrashesTables");
                    // DELETE FROM with no WHERE removes every row but keeps the table and its
                    // columns.
                    SQLiteInstrumentation.execSQL(database, "DELETE FROM crashes_table");
                    // bugs_table is cleared after crashes_table; if the first delete throws, the
                    // second and the directory removal do not run.
                    SQLiteInstrumentation.execSQL(database, "DELETE FROM bugs_table");
                }
                Context context = AppContextProvider.getApplicationContext();
                MigrationLog.info("IBG-Core", "clearInstabugAttachmentDirectory started");
                // A null directory returns before the finish log is written; otherwise the whole
                // directory is deleted through AttachmentStorage.
                File directory = AttachmentStorage.getDirectory(context);
                if (directory == null) {
                    return;
                }
                // The finish line is only logged after deleteDirectory returns normally.
                AttachmentStorage.deleteDirectory(directory);
                MigrationLog.info("IBG-Core", "clearInstabugAttachmentDirectory finished");
                return;
            }
            default:
                fallbackDestructiveMigration(database, from, to);
                return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }

    // =========================================================================
    // ANRS-table creation (from 21)
    // =========================================================================
    public static void upgradeToV22(SQLiteDatabase database, int from, int to) {
        // Lists end with UserEventsMigration, eight steps from 12 and two from 20; a start of 21
        // creates anrs_table inline.
        DatabaseMigration[] migrations;
        // Cases that pick a list break to the loop after the switch; 21 and the default return.
        switch (from) {
            // From 12 all eight steps run.
            case 12:
                migrations = new DatabaseMigration[]{new UserLastSeenMigration(), new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 14 seven steps run.
            case 14:
                migrations = new DatabaseMigration[]{new UserAttributesTypeMigration(), new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 15 six steps run.
            case 15:
                migrations = new DatabaseMigration[]{new MigrationLog(), new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 17 five steps run.
            case 17:
                migrations = new DatabaseMigration[]{new CrashesTableMigration(), new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 18 four steps run.
            case 18:
                migrations = new DatabaseMigration[]{new CrashesStackTraceMigration(), new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 19 three steps run.
            case 19:
                migrations = new DatabaseMigration[]{new NetworkLogsMigration(), new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 20 ApmNetworkLogsMigration runs, then UserEventsMigration.
            case 20:
                migrations = new DatabaseMigration[]{new ApmNetworkLogsMigration(), new UserEventsMigration()};
                break;
            // From 21 only the ANR table is created; the method then returns without any fallback.
            case 21:
                if (database instanceof SQLiteDatabase) {
                    // The table is created with long_message and uuid already present, uuid
                    // defaulting to NULL; IF NOT EXISTS leaves an existing anrs_table, with
                    // whatever columns it has, unchanged.
                    SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)");
                } else {
                    database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)");
                }
                return;
            default:
                fallbackDestructiveMigration(database, from, to);
                return;
        }
        if (migrations.length == 0) {
            DialogDismissListener.onEmpty(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.migrate(database);
        }
    }
}
