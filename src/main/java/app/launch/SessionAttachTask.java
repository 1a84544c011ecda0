/*
 * Attaches the launch data held in the tracker's current session data to the given session, under
 * the tracker's lock so it cannot interleave with the launch tasks.
 */
package app.launch;

import core.Session;

import session.SessionData;
import sessions.SessionEntity;

public final class SessionAttachTask implements Runnable {

    public final AppLaunchTracker owner;
    public final Session session;

    public SessionAttachTask(AppLaunchTracker owner, SessionEntity session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void run() {
        synchronized (owner) {
            String sessionId = session.getId();

            SessionData sessionData = owner.appLaunchDataRepository.currentSession;
            // Nothing is attached while no session data has been stored.
            if (sessionData != null) {
                owner.attachLaunchData(session, sessionData);
            }
        }
    }
}
