/*
 * Runs one of three jobs chosen by kind. Kind 0 wipes stored app launches and their attributes,
 * then clears the launch cache. Kind 1 posts the push token when the stored flag says it was not
 * sent yet. Any other kind cancels and disposes the listener of a review screen view model.
 */
package telemetry;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.ui.platform.e1_2;

import apmdata.AppLaunchCache;

import applaunch.AppLaunchHandler;

import chat.ChatSyncManager;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import database.DatabaseManager;
import database.DatabaseWrapper;

import helpers.RequestCallbackAdapter;
import helpers.ViewModelHolder;

import network.Request;
import network.RequestParam;

import review.DynamicReviewScreenViewModel;
import review.ReviewScreenListener;

import sdk.SdkStatus;

import settings.SettingsManager;

import storage.PreferencesStore;

public final class DispatchTask implements Runnable {

    /**
     * What it must hold depends on kind: an AppLaunchHandler for 0, nothing read for 1, and a
     * ViewModelHolder for any other value.
     */
    public final Object payload;

    public final int kind;

    public DispatchTask(int arg0, Object arg1) {
        this.kind = arg0;
        this.payload = arg1;
    }

    /**
     * Fixes kind at 0, so running this task always clears app launch data.
     */
    public DispatchTask(AppLaunchHandler arg1) {
        this.kind = 0;
        this.payload = arg1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                AppLaunchHandler storeHolder = (AppLaunchHandler) this.payload;

                DatabaseManager storeWrapper = storeHolder.launchStore.databaseManager;

                if (storeWrapper != null) {
                    DatabaseWrapper store = storeWrapper.openDatabase();

                    // Attribute rows are deleted before launch rows. Neither statement has a WHERE
                    // clause, so both tables are emptied completely.
                    String deleteAttributes = "delete from app_launch_attributes";
                    // An SQLiteDatabase goes through SQLiteInstrumentation so the statement is
                    // recorded. Other wrappers run it directly.
                    if ((Object) store instanceof SQLiteDatabase) {

                        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) store, deleteAttributes);

                    } else {

                        store.execSQL(deleteAttributes);
                    }

                    String deleteLaunches = "delete from app_launch";
                    if ((Object) store instanceof SQLiteDatabase) {

                        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) store, deleteLaunches);

                    } else {

                        store.execSQL(deleteLaunches);
                    }

                    synchronized (store) {}
                }

                // The cache is cleared even when there is no database manager and nothing was
                // deleted.
                AppLaunchCache metadata = storeHolder.launchCache;

                if (metadata != null) {
                    metadata.clear();
                }
            }
            return;
            case 1: {
                boolean tokenSent;
                PreferencesStore preferences;
                // If the settings manager or its preferences are missing, the flag counts as
                // false, so the token is sent.
                if (SettingsManager.getInstance() != null
                        && (preferences = SettingsManager.getInstance().preferences) != null) {
                    tokenSent = preferences.getBoolean("ibc_is_push_notification_token_sent", false);
                } else {
                    tokenSent = false;
                }

                if (!tokenSent) {
                    String pushToken = SdkStatus.getPushToken();

                    ChatSyncManager manager = ChatSyncManager.getInstance();

                    e1_2 responseCallback = new e1_2(0);

                    synchronized (manager) {
                        // A null token sends nothing, and the flag is left as it was.
                        if (pushToken != null) {
                            Request.RequestBuilder builder = new Request.RequestBuilder();
                            builder.endpoint = "/push_token";
                            builder.method = "POST";

                            RequestParam<String> param =
                                    new RequestParam<String>("push_token", pushToken);
                            builder.addParameter(param);

                            Request request = new Request(builder);
                            // The request runs on the calling thread while the manager's lock is
                            // held, so other code synchronized on the manager waits until it
                            // finishes.
                            manager.networkManager.doRequestOnSameThread(
                                    1, request, new RequestCallbackAdapter(responseCallback));
                        }
                    }
                }
            }
            return;
            default: {
                ViewModelHolder predictiveAction = (ViewModelHolder) this.payload;

                ReviewScreenListener subscriber =
                        ((DynamicReviewScreenViewModel) predictiveAction.viewModel).listener;
                // If no listener is set, nothing happens. Otherwise it is cancelled and then
                // disposed, with the field read again for the second call.
                if (subscriber != null) {
                    subscriber.cancel();
                    ((DynamicReviewScreenViewModel) predictiveAction.viewModel).listener.dispose();
                }
            }
        }
    }
}
