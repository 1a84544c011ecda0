package oblanex;

/** A request to move a pack from one version to another. */
public final class PromoteRequest extends SessionPack {
  public final int fromVersion;
  public final int toVersion;
  /**
   * Passed with each version to locate that version's directory.
   */
  public final long timestamp;

  public PromoteRequest(int sessionId, int version, int newVersion, long timestamp, String packName) {
    super(sessionId, packName);
    this.fromVersion = version;
    this.toVersion = newVersion;
    this.timestamp = timestamp;
  }
}
