package oblanex;

/** Holds a session id, a pack version and the details of one pack. */
public final class PackSlice {
  public final int sessionId;
  public final int packVersion;
  /**
   * All three are stored as given. Nothing here checks them or copies them.
   */
  public final PackDetails details;

  public PackSlice(int sessionId, int packVersion, PackDetails details) {
    this.sessionId = sessionId;
    this.packVersion = packVersion;
    this.details = details;
  }
}
