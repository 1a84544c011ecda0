/*
 * Serves session data by id for a session controller: it loads matching sessions, attaches each
 * session's related records, and maps the result, or it deletes sessions by id. Everything is
 * reached through ServiceLocator, and the session handler must be a SessionHandlerImpl.
 */
package telemetry;

import apm.ServiceLocator;

import apmdata.AppLaunchCache;
import apmdata.SessionStore;
import apmdata.SessionsQuery;

import dbexecutor.QueryExecutor;

import emptycollections.EmptyMapImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;

import mappers.SessionMapper;

import networklog.NetworkLogHandlerImpl;

import app.session3.SessionDataController;

import sessionmodels.ApmSession;

import sessions.SessionHandler;
import sessions.SessionHandlerImpl;

import tasks.DeleteSessionsTask;

public final class SessionDataMapper implements SessionDataController {

    /**
     * A single shared instance that is created when the class loads.
     */
    public static final SessionDataMapper instance = new SessionDataMapper();

    @Override
    public final Map getSessionDataByKeys(List sessionIds) {
        Map mapped = null;
        SessionHandler coordinator = ServiceLocator.getSessionHandler();

        // An empty id list skips the query, so the method returns the empty map without touching
        // storage.
        if (sessionIds.isEmpty()) {
            coordinator = null;
        }

        if (coordinator != null) {

            SessionHandlerImpl activeCoordinator = (SessionHandlerImpl) coordinator;

            SessionStore conductor = activeCoordinator.sessionStore;

            SessionsQuery query = new SessionsQuery(conductor, sessionIds);

            List fallback = Collections.emptyList();

            // When the query cannot run, the executor returns the empty list, which leads to an
            // empty map from the mapper.
            List sessions = (List) conductor.executor.executeOrDefault(query, fallback);

            if (sessions != null) {
                // Each session gets five collections looked up by its id: app launches, execution
                // traces, network logs, UI traces and experiments. These are filled in before
                // mapping so that the mapper sees complete sessions.
                for (ApmSession session : (List<ApmSession>) sessions) {
                    String id = session.id;

                    AppLaunchCache metricsStorage = ServiceLocator.getAppLaunchCache();

                    session.appLaunches =
                            metricsStorage == null ? null : metricsStorage.getBySessionId(id);

                    session.executionTraces = ServiceLocator.getExecutionTraceHandler().getBySessionId(id);

                    // A new network log handler is built for every session instead of being
                    // shared.
                    NetworkLogHandlerImpl coordinator2 = new NetworkLogHandlerImpl();

                    session.networkLogs = coordinator2.getBySessionId(id);

                    session.uiTraces = ServiceLocator.getUiTraceHandler().getBySessionId(id);

                    session.experiments = ServiceLocator.getExperimentHandler().getBySessionId(id);
                }

                SessionMapper mapper = ServiceLocator.getSessionMapper();

                mapped = mapper.map(sessions);
            }
        }

        // A null result, such as when there is no session handler or the query gives null, becomes
        // the shared empty map, so callers never receive null.
        if (mapped == null) {
            mapped = EmptyMapImpl.INSTANCE;
        }

        return mapped;
    }

    @Override
    public final void clearSessionData(List sessionIds) {

        // There is no null check here, so the session handler must exist and be a
        // SessionHandlerImpl.
        SessionStore store = ((SessionHandlerImpl) ServiceLocator.getSessionHandler()).sessionStore;

        DeleteSessionsTask deleteTask = new DeleteSessionsTask(store, sessionIds);

        QueryExecutor executor = store.executor;

        // A failed delete is logged through the executor's logger and not rethrown, so the caller
        // cannot tell whether it succeeded.
        try {
            deleteTask.execute();
        } catch (Exception err) {
            ErrorLogger logger = (ErrorLogger) executor.logger;
            logger.logError(err);
        }
    }
}
