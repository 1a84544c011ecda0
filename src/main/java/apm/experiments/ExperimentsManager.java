/*
 * Holds the experiments store, state, config and logger that the query task and store job read
 * through its public fields. It also creates an executor named "ApmExperiments" for that work.
 */
package apm.experiments;

import cache.ExperimentsStore;

import config.ExperimentsConfig;
import config.ExperimentsConfigImpl;

import executor.AppExecutor;
import executor.BlockingThreadPoolExecutor;

import logger.ApmLogger;

import state.ExperimentsState;

public final class ExperimentsManager implements ExperimentsProvider {

    public final ExperimentsStore cache;
    public final BlockingThreadPoolExecutor executor;
    public final ApmLogger logger;
    public final ExperimentsConfig config;
    public final ExperimentsState state;

    public ExperimentsManager(ExperimentsStore experimentsStore, ExperimentsState experimentsState, ExperimentsConfigImpl experimentsConfig, ApmLogger apmLogger) {
        this.cache = experimentsStore;
        this.state = experimentsState;
        this.config = experimentsConfig;
        this.logger = apmLogger;
        // The executor is obtained once per manager under the fixed name "ApmExperiments". Each
        // manager keeps its own reference to it.
        BlockingThreadPoolExecutor singleThreadExecutor = AppExecutor.getSingleThreadExecutor("ApmExperiments");
        this.executor = singleThreadExecutor;
    }
}
