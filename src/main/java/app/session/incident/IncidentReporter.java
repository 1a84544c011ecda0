/*
 * Callbacks for crash reporting: building an ordered incident map from a list, and receiving a
 * session report, an incident type or a per-event count.
 */
package app.session.incident;

import app.crash2.CrashEvent;
import app.crash2.CrashEvent.CrashType;
import app.session.report.SessionReport;

import java.util.LinkedHashMap;
import java.util.List;

public interface IncidentReporter {

  LinkedHashMap buildIncidentMap(List list);

  void onReport(SessionReport report);

  void onIncidentType(CrashType type);

  void onIncidentCount(CrashEvent event, int count);
}
