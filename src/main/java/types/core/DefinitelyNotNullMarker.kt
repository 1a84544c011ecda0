/*
 * Simple-type marker whose capture constructor and status TypeSystemContext exposes.
 */
package types.core

interface DefinitelyNotNullMarker : SimpleTypeMarker
