package types.captured

import types.core.FlexibleTypeMarker
import types.TypeConstructor
import types.TypeProjection

/**
 * A captured type constructor carries the projection it was captured from.
 */
interface CapturedTypeConstructor : TypeConstructor, FlexibleTypeMarker {
    val projection: TypeProjection
}
