/*
 * Handles each SDK event in two passes over its type and value. The first switch clears user data
 * in the background on logout. On feature fetch or update it applies customization on the main
 * thread, fires the one-time fetched listener and clears non-fatals when that feature is off. It
 * also reacts to network activation and encryption state changes. The second switch refreshes the
 * locator's features handler on OS, token, SDK version or feature changes, and applies diagnostics
 * config from fetched JSON. A type such as "features" can hit both switches.
 */
package app.core.actions;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import org.json.JSONObject;

import customization.CustomizationApplier;
import diagnostics.DiagnosticsManager;
import eventbus.SurveyEvent;
import executor.AppExecutor;
import features.ViewVisibilityUtils;
import app.function.ThrowingConsumer;
import lang.Outcomes;
import listeners.DiagnosticsConfigListener;
import locator.ServiceLocator;
import logging.SdkLog;
import providers.NonFatalsProvider;
import runnables.DelegatingRunnable;
import runtime.Checks;
import settings.FeatureManager;
import settings.PreferencesProvider;
import status.SdkStatus;
import storage.EncryptionMigrator;
import app.reporting.nonfatal.NonFatalsRepository;

/**
 * Reacts to SDK-wide events, dispatching on the event type and value.
 */
public final class SdkEventHandler implements ThrowingConsumer {
    public final TaskCategory sdk;

    public SdkEventHandler(TaskCategory sdk) {
        this.sdk = sdk;
    }

    @Override
    public void accept(Object eo) throws Exception {
        // Any object other than a SurveyEvent throws ClassCastException here.
        SurveyEvent e = (SurveyEvent) eo;
        String str = e.type;
        // A String switch throws NullPointerException on a null type, so such an event fails here
        // before any case runs.
        switch (str) {
            case "user":
                if (e.value.equals("logged_out")) {
                    // Clearing runs off the calling thread; the task gets this handler to reach
                    // the SDK's user data store.
                    AppExecutor.runInBackground(new ClearUserDataTask(this));
                }
                break;
            case "features":
                if (e.value.equals("fetched") && SdkStatus.getContext() != null) {
                    sdk.getClass();
                    if (FeaturesCache.getInstance().getFeatureState(Feature.VP_CUSTOMIZATION) == Feature.State.ENABLED) {
                        // Posting to the main looper queues the customization to run later on the
                        // main thread, not during this call.
                        new Handler(Looper.getMainLooper())
                                .post(new CustomizationApplier());
                    }
                    // The flag makes the fetched listener fire only once per SDK object. It is set
                    // after the callback, so a callback that throws leaves it false and the next
                    // fetch calls it again.
                    if (!sdk.featuresFetched) {
                        sdk.featuresFetchedListener.onFeaturesFetched();
                        sdk.featuresFetched = true;
                    }
                }

                // This block runs for both fetched and updated, and unlike the block above it does
                // not require a context.
                if (e.value.equals("fetched")
                        || e.value.equals("updated")) {
                    NonFatalsRepository nonFatalsRepository = NonFatalsProvider.getRepository();
                    FeatureManager featureManager = FeatureManager.getInstance();
                    Feature featureState = Feature.NON_FATAL_ERRORS;
                    featureManager.getClass();
                    // The ternary maps ENABLED to 1 and anything else to 0, so stored non-fatals
                    // are cleared only when the feature is not enabled and a repository exists.
                    if ((FeatureManager.getFeatureState(featureState)
                            != Feature.State.ENABLED ? 0 : 1) == 0
                            && nonFatalsRepository != null) {
                        nonFatalsRepository.clear();
                    }
                }
                break;
            case "network":
                if (e.value.equals("activated")) {
                    sdk.onNetworkActivated();
                    // Without an app context only onNetworkActivated runs; the background
                    // follow-up is queued just when a context exists.
                    if (SdkStatus.getContext() != null) {
                        AppExecutor.runInBackground(new DelegatingRunnable(2, this));
                    }
                }
                break;
            case "db_encryption_state":
                // Any value for this type triggers migration; the value is not checked.
                EncryptionMigrator.migrate();
                break;
        }

        // The second pass runs for every event after the first switch, including types already
        // handled there.
        DiagnosticsManager surveysSync = sdk.diagnosticsManager;
        surveysSync.getClass();
        String str2 = e.type;
        if (str2 != null) {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            switch (str2) {
                case "os_version":
                    Checks.checkNotNull(e.value, "event.value");
                    // Only the exact value os_version_changed refreshes features; any other value
                    // is ignored.
                    if (!Checks.areEqual(e.value, "os_version_changed")) {
                        break;
                    }
                    locator.getFeaturesHandler().refresh();
                    break;
                case "app_token":
                    Checks.checkNotNull(e.value, "event.value");
                    if (!Checks.areEqual(e.value, "app_token_changed")) {
                        break;
                    }
                    locator.getFeaturesHandler().refresh();
                    break;
                case "featuresFetched":
                    // Stays null when the value is null or has no diagnostics object, holds the
                    // config object on success, and takes whatever the catch produces on failure;
                    // it is then checked for an exception.
                    Object diagnosticsConfig = null;
                    String str3 = e.value;
                    if (str3 != null) {
                        try {
                            JSONObject json = new JSONObject(str3);
                            JSONObject obj = json.optJSONObject("diagnostics");
                            if (obj != null) {
                                Checks.checkNotNull(FeatureManager.getInstance(), "getInstance()");
                                // A missing sync_interval defaults to 1440, so {"diagnostics":{}}
                                // stores 1440 under ib_diagnostics_sync_interval.
                                int intValue = obj.optInt("sync_interval", 1440);
                                if (PreferencesProvider.getInstance() != null) {
                                    SharedPreferences.Editor editor = PreferencesProvider.getInstance().editor;
                                    if (editor != null) {
                                        editor.putInt("ib_diagnostics_sync_interval", intValue);
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background, so this call does not
                                        // block.
                                        editor.apply();
                                    }
                                }

                                // Each listener gets the raw diagnostics JSON after the interval
                                // is saved; an exception from a listener or from parsing ends up
                                // in the catch.
                                Iterator iterator = surveysSync.listeners.iterator();
                                while (iterator.hasNext()) {
                                    ((DiagnosticsConfigListener) iterator.next()).onConfig(obj);
                                }
                                diagnosticsConfig = obj;
                            }
                        } catch (Throwable th) {
                            diagnosticsConfig = com.google.gson.internal.i_2.f(th);
                        }
                    }
                    Throwable e2 = Outcomes.exceptionOrNull(diagnosticsConfig);
                    if (e2 != null) {
                        String message = e2.getMessage();
                        // A null exception message is logged as an empty string.
                        SdkLog.exception("IBG-Core", Checks.concat(message == null
                                        ? ""
                                        : message, ""),
                                e2);
                    }
                    break;
                case "features":
                    Checks.checkNotNull(e.value, "event.value");
                    if (!Checks.areEqual(e.value, "updated")) {
                        break;
                    }
                    ViewVisibilityUtils fs = locator.getFeaturesHandler();
                    // The features handler is refreshed on an update only when the config is not
                    // blocked.
                    if ((!locator.getConfig().isBlocked() ? fs : null)
                            == null) {
                        break;
                    }
                    fs.refresh();
                    break;
                case "sdk_version":
                    Checks.checkNotNull(e.value, "event.value");
                    if (!Checks.areEqual(e.value, "sdk_version_changed")) {
                        break;
                    }

                    // An SDK version change drops stored non-fatals, when a repository exists,
                    // before refreshing features.
                    NonFatalsRepository nonFatalsRepo = NonFatalsProvider.getRepository();
                    if (nonFatalsRepo != null) {
                        nonFatalsRepo.clear();
                    }
                    locator.getFeaturesHandler().refresh();
                    break;
            }
        }
    }
}
