/*
 * Supplies a new performance monitor on each request by pulling the current value from seven
 * injected providers: the app, session tracking, remote config, app state, the session manager,
 * and lazy handles to the config and conversation components. Nothing is cached here, so each get
 * call resolves every provider again.
 */
package perf;

import appstate.AppStateResolver;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.ConfigComponent;

import conversation.ConversationComponent;

import core.CoreApp;

import deferred.LazyProvider;

import inject.InstanceProvider;

import perfmodule.AppStateResolverProvider;
import perfmodule.ConfigComponentProvider;
import perfmodule.ConversationComponentProvider;
import perfmodule.CoreAppProvider;
import perfmodule.RemoteConfigManagerProvider;
import perfmodule.SessionManagerProvider;
import perfmodule.SessionTrackerProvider;

import sessiontracking.SessionTracker;

public final class PerfComponentProvider implements InstanceProvider {

    public final InstanceProvider<CoreApp> managerProvider;

    /**
     * Yields a LazyProvider rather than the component itself, so the config component is not built
     * when the monitor is.
     */
    public final InstanceProvider<LazyProvider<ConfigComponent>> networkProvider;

    public final InstanceProvider<SessionTracker> sessionProvider;

    /**
     * Also lazy, so the conversation component is built only when the monitor first asks for it.
     */
    public final InstanceProvider<LazyProvider<ConversationComponent>> queueProvider;

    public final InstanceProvider<RemoteConfigManager> configProvider;

    public final InstanceProvider<AppStateResolver> appStateProvider;

    public final InstanceProvider<SessionManager> sessionManagerProvider;

    /**
     * Only stores the providers; none is queried until get runs.
     */
    public PerfComponentProvider(
            CoreAppProvider managerProvider,
            ConfigComponentProvider o20B2Provider,
            SessionTrackerProvider sessionTrackerProvider,
            ConversationComponentProvider queueProvider,
            RemoteConfigManagerProvider remoteConfigManagerProvider,
            AppStateResolverProvider appStateProvider,
            SessionManagerProvider sessionManagerProvider) {
        this.managerProvider = managerProvider;
        networkProvider = o20B2Provider;
        sessionProvider = sessionTrackerProvider;
        this.queueProvider = queueProvider;
        configProvider = remoteConfigManagerProvider;
        this.appStateProvider = appStateProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Each call makes a new monitor and calls get on all seven providers, in the order listed
        // here, at that moment.
        return new PerformanceMonitor(
                managerProvider.get(),
                networkProvider.get(),
                sessionProvider.get(),
                queueProvider.get(),
                configProvider.get(),
                appStateProvider.get(),
                sessionManagerProvider.get()
        );
    }
}
