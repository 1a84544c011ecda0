package androidx.window.layout

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * A predicate, applicable to a [SidecarDisplayFeature], checking that if it represents a
 * fold (type 1), then it has zero width or zero height.
 */
@JvmField
internal val r_2: (SidecarDisplayFeature) -> Boolean = { displayFeature ->
    if (displayFeature.type != 1) {
        true
    } else {
        // Non-fold types always pass; a fold must be a line: 0-by-800 passes, 10-by-800 fails.
        displayFeature.rect.width() == 0 || displayFeature.rect.height() == 0
    }
}
