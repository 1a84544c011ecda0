/*
 * Runnable that flushes the shared SessionManager2 instance each time it runs.
 */
package app.chat;

import app.core.actions.SessionManager2;

public final class FlushTask implements Runnable {

    @Override
    public void run() {
        SessionManager2.getInstance().flush();
    }
}
