/*
 * Contract for storing and reading whether crash diagnostics are available.
 */
package lanberix;

public interface LanbeRixAccess {
    void setDiagnosticsAvailable(boolean enabled);

    boolean isDiagnosticsAvailable2();
}
