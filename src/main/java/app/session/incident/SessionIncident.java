/*
 * Immutable value record that ties one incident, with its crash type, validation status and
 * numeric id, to a session. Equality, hashing and the text form all cover the same five fields.
 */
package app.session.incident;

import app.crash2.CrashEvent.CrashType;

import java.util.Objects;

public final class SessionIncident {

  public final String sessionId;
  public final String incidentId;
  public final CrashType incidentType;
  public final long id;
  public final int validationStatus;

  public SessionIncident(
      String sessionId, String incidentId, CrashType incidentType, int validationStatus, long id) {

    this.sessionId = sessionId;
    this.incidentId = incidentId;
    this.incidentType = incidentType;
    this.validationStatus = validationStatus;
    this.id = id;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // Because the class is final, instanceof acts as an exact type check.
    if (!(other instanceof SessionIncident)) return false;
    SessionIncident that = (SessionIncident) other;
    if (!Objects.equals(sessionId, that.sessionId)) return false;
    if (!Objects.equals(incidentId, that.incidentId)) return false;
    // Enum constants compare by identity, so != is enough here.
    if (this.incidentType != that.incidentType) return false;
    if (this.validationStatus != that.validationStatus) return false;
    return this.id == that.id;
  }

  @Override
  public int hashCode() {
    // Hashing dereferences sessionId, incidentId and incidentType directly, so these fields must
    // be non-null before the object is hashed.
    int result = sessionId.hashCode();
    // Uses the usual multiply-by-31 combination, folding the fields in the same order that equals
    // compares them.
    result = 31 * result + incidentId.hashCode();
    result = 31 * result + incidentType.hashCode();
    result = 31 * result + Integer.hashCode(validationStatus);
    result = 31 * result + Long.hashCode(id);
    return result;
  }

  @Override
  public String toString() {
    return "SessionIncident(sessionId="
        + sessionId
        + ", incidentId="
        + incidentId
        + ", incidentType="
        + incidentType
        + ", validationStatus="
        + validationStatus
        + ", id="
        + id
        + ')';
  }
}
