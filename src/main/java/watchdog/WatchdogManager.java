/*
 * Module that reacts to SDK core events and keeps a hang detector thread in detectorThread. start,
 * restartDetection and stop create or tear down that thread. Creating it needs three things: the
 * configuration enabled, no thread present, and a positive active count from SdkStatus. Fatal
 * hangs go through FatalHangHandler, which stores them and calls flushCache.
 */
package watchdog;

import android.content.Context;

import androidx.appcompat.widget.v1_2;

import cache.CacheManager;
import cache.DefaultCacheManager;

import callback.ResultCallback;

import configuration.ConfigurationProvider;

import core.Module;

import di.ServiceLocator;

import events.SurveyEvent;

import executor.AppExecutor;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import sdk.SdkStatus;

public final class WatchdogManager implements Module {
    /**
     * Both service lookups are deferred until first use and then reused for the manager's
     * lifetime.
     */
    public final Lazy configProvider = LazyKt.lazy(ConfigProvider.instance);
    public final FatalHangHandler callback = new FatalHangHandler(this);
    public final Lazy coreProvider = LazyKt.lazy(CoreProvider.instance);
    /**
     * Null whenever detection is not running; startDetection checks it so that it does not start a
     * second thread.
     */
    public HangDetectorThread detectorThread;

    @Override // core.Module
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // core.Module
    public final void resume() {
    }

    @Override // core.Module
    public final void handleSdkCoreEvent(SurveyEvent sdkCoreEvent) {
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");
        String eventName = sdkCoreEvent.type;
        if (eventName != null) {
            // Each hash-code branch is followed by an equals check, so a colliding name cannot
            // take the wrong branch.
            int hashCode = eventName.hashCode();
            final String eventData = sdkCoreEvent.value;
            if (hashCode != -296668708) {
                if (hashCode != -290659267) {
                    // Only the value "activated", with the configuration enabled, submits a task;
                    // if there is no pool, the task is skipped.
                    if (hashCode == 1843485230 && eventName.equals("network") && Intrinsics.areEqual(eventData, "activated") && ((ConfigurationProvider) configProvider.getValue()).isEnabled()) {
                        ServiceLocator core = ServiceLocator.instance;
                        ThreadPoolExecutor threadPool = AppExecutor.getInstance().threadPool;
                        if (threadPool != null) {
                            threadPool.execute(new v1_2(1, this));
                        }
                    }
                } else if (eventName.equals("features")) {
                    restartDetection();
                }
            } else if (eventName.equals("featuresFetched")) {
                ((ResultCallback) coreProvider.getValue()).onFailure(eventData);
                // Runs after the failure report, so the callback sees the event before the
                // detector restarts or stops.
                restartDetection();
            }
        }
    }

    @Override // core.Module
    public final void shutdown(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ((ResultCallback) coreProvider.getValue()).onSuccess();
    }

    public final void flushCache() {
        // The outer lock serializes flushes from this class; the inner lock guards the shared
        // object registry during lookup and registration.
        synchronized (WatchdogManager.class.getName()) {
            CacheManager cacheManager;
            // Reuse the cached instance if one is still alive, else create and register one
            synchronized (ServiceLocator.instance) {
                String key = Reflection.getOrCreateKotlinClass(CacheManager.class).toString();
                Object cached = ServiceLocator.getObject(key);
                if (cached == null) {
                    cached = new DefaultCacheManager();
                    // The manager is held weakly, so once nothing uses it, it can be collected and
                    // the next flush creates a new one.
                    ServiceLocator.objects.put(key, new WeakReference<>(cached));
                }
                cacheManager = (CacheManager) cached;
            }
            cacheManager.flush();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // core.Module
    public final void start() {
        startDetection();
    }

    public final void restartDetection() {
        // Enabled: start a thread unless one already exists. Disabled: interrupt and forget the
        // thread, then clear stored hangs in the background.
        if (((ConfigurationProvider) configProvider.getValue()).isEnabled()) {
            startDetection();
            return;
        }
        HangDetectorThread hangDetectorThread = detectorThread;
        if (hangDetectorThread != null) {
            hangDetectorThread.interrupt();
        }
        detectorThread = null;
        ServiceLocator core = ServiceLocator.instance;
        ThreadPoolExecutor threadPool = AppExecutor.getInstance().threadPool;
        if (threadPool != null) {
            threadPool.execute(new FlushTask());
        }
    }

    public final void startDetection() {
        // Example: with the configuration enabled and no thread, an active count of 0 still starts
        // nothing; a later restartDetection can start it once the count rises.
        if (((ConfigurationProvider) configProvider.getValue()).isEnabled() && detectorThread == null && SdkStatus.getActiveCount() > 0) {
            ServiceLocator core = ServiceLocator.instance;
            FatalHangHandler fatalHangHandler = callback;
            Intrinsics.checkNotNullParameter(fatalHangHandler, "callback");
            HangDetectorThread hangDetectorThread = new HangDetectorThread(fatalHangHandler);
            hangDetectorThread.start();
            // Assigned only after start, so the field never names a thread that has not been
            // started.
            detectorThread = hangDetectorThread;
        }
    }

    @Override // core.Module
    public final void stop() {
        HangDetectorThread hangDetectorThread = detectorThread;
        if (hangDetectorThread != null) {
            // Interrupting only requests a stop; the field is cleared without waiting for the
            // thread to end.
            hangDetectorThread.interrupt();
        }
        detectorThread = null;
    }
}
