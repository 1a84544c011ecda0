/*
 * Two constants, BE_DISABLE_SIGNING and BE_USERS_KEYS, with no fields or methods.
 */
package app.core.actions;

public enum SigningKeyMode {
    BE_DISABLE_SIGNING,
    BE_USERS_KEYS
}
