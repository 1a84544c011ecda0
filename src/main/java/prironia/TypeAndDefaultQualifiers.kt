/*
 * Immutable record of a type, optional default qualifiers, an optional argument type parameter and
 * a star-projection flag.
 */
package prironia

import app.chat.model.t0_2
import jj0.r_2
import qk0.z_2

internal data class TypeAndDefaultQualifiers(
    val type: z_2,
    val defaultQualifiers: r_2?,
    val typeParameterForArgument: t0_2?,
    val isFromStarProjection: Boolean
)
