/*
 * Lets callers record the usage-exceeded flag; LanvaLinUsage also persists it.
 */
package app.feature;

public interface UsageExceededSetter {

    void setUsageExceeded(boolean usageExceeded);
}
