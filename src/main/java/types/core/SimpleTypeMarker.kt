/*
 * Non-flexible type marker; TypeSystemContext reads its constructor and nullability.
 */
package types.core

interface SimpleTypeMarker : KotlinTypeMarker
