/*
 * Type constructor of a captured type, exposing the projection it was captured from.
 */
package types.captured

import types.core.CapturedTypeConstructorMarker
import types.TypeConstructor
import types.TypeProjection

interface CapturedTypeConstructor : TypeConstructor, CapturedTypeConstructorMarker {
    val projection: TypeProjection
}
