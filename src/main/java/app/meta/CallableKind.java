/*
 * Enumerates four kinds of callable member: a function, a property, and a property getter or
 * setter.
 */
package app.meta;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
