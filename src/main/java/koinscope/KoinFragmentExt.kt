package koinscope

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The Koin scope that a fragment or activity resolves its dependencies from, as Koin's
 * getKoinScope gives it.
 */
@OptIn(KoinInternalApi::class)
object KoinFragmentExt {
    fun getScope(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()

    fun getKoinScope(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()
}
