/*
 * Contract for queuing non-fatal events, reading or clearing that queue, and sending a session.
 */
package app.reporting.nonfatal;

import app.reporting.model.NonFatalEvent;
import app.session.SessionConfig;

import java.util.List;

public interface NonFatalsRepository {

    void enqueue(NonFatalEvent nonFatalEvent);

    List getQueuedErrors();

    void clearQueue();

    void sendSession(SessionConfig sessionId);
}
