/*
 * Declares two connection modes as plain constants, without fields or behavior.
 */
package network;

public enum ConnectionMode {
    LOW_POWER,
    HIGH_SPEED
}
