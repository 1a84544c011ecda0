/*
 * Holds a default log level of 0, an enum mapping level names to Android log priorities 2 to 6,
 * and a helper that writes verbose messages to the Android log under a fixed tag. Static
 * initialization also checks whether android.os.Build can be loaded.
 */
package logging2;

import java.util.ArrayList;
import java.util.TimeZone;

public final class ChatLogger {
  public static final int defaultLevel;
  static {
    defaultLevel = 0;
    TimeZone.getTimeZone("UTC");
    new ArrayList<>();
    new Placeholder();
    try {
      // A missing class is caught and ignored, so static initialization does not fail when
      // android.os.Build cannot be loaded.
      Class.forName("android.os.Build");

      new BuildDetector();
    }
    catch (ClassNotFoundException ignored) {
    }
  }
  /** defaultLevel and LogLevel under the names the chat client reads them by. */
  public static final int level = defaultLevel;
  public static final class Priority {
    public static final LogLevel VERBOSE = LogLevel.VERBOSE;
  }

  public enum LogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);
    private final int priority;
    LogLevel(int priority) {
      this.priority = priority;
    }
  }
  /**
   * Logs the message at VERBOSE priority.
   */
  public static void v(String message) {
    // The enum's numeric priority, 2 for VERBOSE, is passed straight to Log.println.
    android.util.Log.println(LogLevel.VERBOSE.priority, "Logger2", message);
  }
  public static final class Placeholder {
  }

  public static final class BuildDetector { }
}
