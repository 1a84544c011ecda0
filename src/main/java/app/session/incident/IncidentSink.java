/*
 * Contract for recording session incidents: adding, saving, validating and reporting their type,
 * and removing them by session ID.
 */
package app.session.incident;

import app.crash2.CrashEvent.CrashType;

import java.util.List;

public interface IncidentSink {

  void removeSession(String sessionId);

  void saveIncidents(List incidents);

  void saveIncident(SessionIncident incident);

  List validateIncidents(List incidents);

  void reportIncidentType(CrashType type);

  void addIncident(String incidentId, CrashType type, int status);
}
