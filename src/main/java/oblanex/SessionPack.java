package oblanex;

/** A session id and pack name pair. */
public class SessionPack {
  public final int sessionId;
  public final String packName;

  /**
   * Both values are stored as given, without any check.
   */
  public SessionPack(int sessionId, String packName) {
    this.sessionId = sessionId;
    this.packName = packName;
  }
}
