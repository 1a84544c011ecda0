/*
 * Creates threads that all share the one name and daemon flag fixed at construction; each thread
 * is returned unstarted, so the caller or executor starts it.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

  public final String name;

  public NamedThreadFactory(String name, boolean daemon) {
    this.name = name;
    this.daemon = daemon;
  }

  public final boolean daemon;

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, this.name);
    thread.setDaemon(this.daemon);
    return thread;
  }
}
