package androidx.window.layout

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * A predicate, applicable to a [SidecarDisplayFeature], checking that it is pinned to the left
 * or to the top (its left or top coordinate is zero).
 */
@JvmField
internal val s_2: (SidecarDisplayFeature) -> Boolean = { displayFeature ->
    displayFeature.rect.left == 0 || displayFeature.rect.top == 0
}
