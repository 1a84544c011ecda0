/*
 * Runnable with two modes fixed by which constructor built it. Mode 0 collects the current
 * experiments, trims them to the configured maximum, saves them under the session id and updates
 * the state. Mode 1 runs a wrapped Runnable only while an app context exists, logging either its
 * start or the skip. The sessionId and payload fields change meaning with the mode: session id and
 * manager in mode 0, job name and Runnable in mode 1.
 */
package apm.experiments;

import config.ExperimentsConfig;

import app.core.actions.AppContextProvider;

import app.async.ErrorReporter;

import java.util.List;

import logger.ApmLogger;

import logging.CoreLog;

import source.ExperimentsSource;

public final class ExperimentsStoreJob implements Runnable {

    // 0: store the experiments of a session, 1: run a wrapped job once a context exists
    public final int type;
    public final String sessionId;
    public final Object payload;

    public ExperimentsStoreJob(ExperimentsManager experimentsManager, String sessionId) {
        this.type = 0;
        this.payload = experimentsManager;
        this.sessionId = sessionId;
    }

    public ExperimentsStoreJob(Runnable runnable, String name) {
        this.type = 1;
        this.sessionId = name;
        this.payload = runnable;
    }

    @Override
    public final void run() {
        int type = this.type;
        String name = this.sessionId;
        Object payload = this.payload;
        switch (type) {
            case 0:
                ExperimentsManager experimentsManager = (ExperimentsManager) payload;
                ExperimentsConfig experimentsConfig = experimentsManager.config;
                ApmLogger logger = experimentsManager.logger;
                try {
                    List experiments = ExperimentsSource.getInstance().collect(1.0f);
                    // A null or empty collection saves nothing and leaves the state untouched.
                    if (experiments != null && !experiments.isEmpty()) {
                        if (experimentsConfig.isEnabled()) {
                            // The count is taken before trimming, so the state records how many
                            // were collected, not how many were saved.
                            int size = experiments.size();
                            int maxCount = experimentsConfig.getMaxCount();
                            // Trimming keeps the last maxCount entries. For example, 12 collected
                            // with a maximum of 10 gives subList(2, 12), dropping the first two.
                            if (experiments.size() > maxCount) {
                                int size2 = experiments.size();
                                experiments = experiments.subList(size2 - maxCount, size2);
                            }
                            // The save happens before updateState, so a failing save skips the
                            // state update through the catch below.
                            experimentsManager.cache.save(name, experiments);
                            experimentsManager.state.updateState(size, name);
                        } else {
                            // When disabled, the experiments are dropped after this log line and
                            // nothing is stored.
                            logger.info("experiments weren't synced as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.");
                        }
                    }
                } catch (Exception e) {
                    // Failures are logged and reported but not rethrown, so the thread running
                    // this job is not ended by them.
                    logger.error("Failed to store experiments", e);
                    ErrorReporter.report(0, "Failed to store experiments", e);
                }
                return;
            // Any type other than 0 is treated as a wrapped Runnable. Only the second constructor
            // sets such a type.
            default:
                Runnable runnable = (Runnable) payload;
                if (AppContextProvider.getContext() != null) {
                    CoreLog.debug("IBG-Core", name + " Started");
                    runnable.run();
                    return;
                }
                // A missing context skips the runnable without retrying it.
                CoreLog.error("IBG-Core", "Context was null while trying to start job: " + name);
                return;
        }
    }
}
