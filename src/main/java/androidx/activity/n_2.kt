/*
 * Bundles several roles in one class: a type-system context over type constructors, a lock whose
 * methods do nothing, a flag supplier read through a shared pb_2 object, and a static helper that
 * registers back-press callbacks. The companion holds three separate instances. With a lifecycle
 * owner, registration goes through addCallback. Without one, the callback is added to the
 * dispatcher by hand, and on supported platforms its enabled-state changes are wired to the
 * dispatcher.
 */
package androidx.activity

import android.app.Application
import android.content.IntentFilter
import androidx.lifecycle.LifecycleOwner
import com.priratra.beesforce.R
import com.google.android.gms.internal.measurement.pb_2
import com.google.android.gms.internal.measurement.qb_2
import locale.VersionCheck
import helpers.FlagSupplier
import app.helpers.NotificationHelper
import locks.Lockable
import notification.NotificationClickReceiver
import permission.AppPermission
import typecheck.ClassicTypeContext
import typemodel.ConstructorMarker
import types.core.SimpleTypeMarker
import typemodel.TypeMarker
import types.SimpleType
import types.TypeConstructor

class n_2 : FlagSupplier, Lockable, ClassicTypeContext {

    constructor()

    /**
     * Both markers must be TypeConstructor, otherwise require throws IllegalArgumentException
     * naming the marker and its class; the result is plain equality.
     */
    override fun p(c1: ConstructorMarker, c2: ConstructorMarker): Boolean {
        require(c1 is TypeConstructor) { "ClassicTypeSystemContext couldn't handle: $c1, ${c1::class}" }
        require(c2 is TypeConstructor) { "ClassicTypeSystemContext couldn't handle: $c2, ${c2::class}" }
        return c1 == c2
    }

    /**
     * True only for simple type markers for which o also returns true; the is-check smart-casts
     * receiver before it is passed to o.
     */
    fun x(receiver: TypeMarker): Boolean = receiver is SimpleTypeMarker && o(receiver)

    // Makes the simple form of the type nullable, or returns the type unchanged
    fun y(type: TypeMarker): TypeMarker {
        val simpleType = a(type)
        return if (simpleType != null) z(simpleType) else type
    }

    /**
     * Passes true to withNullability to request the nullable variant.
     */
    fun z(type: SimpleTypeMarker): SimpleType = withNullability(type, true)

    // No locking needed
    override fun lock() {}

    override fun unlock() {}

    /**
     * The cast throws ClassCastException if the object is not a qb_2.
     */
    override fun zza(): Any? = (pb_2.b.a.zza() as qb_2).c()

    companion object {
        @JvmField
        val a = n_2()

        @JvmField
        val b = n_2()

        @JvmField
        val c = n_2()

        // Registers a back-press callback, bound to the owner's lifecycle when one is given
        @JvmStatic
        fun w(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: (OnBackPressedCallback) -> Unit) {
            // The callback starts enabled.
            val callback: OnBackPressedCallback = LambdaOnBackPressedCallback(onBackPressed, true)
            if (owner != null) {
                dispatcher.addCallback(owner, callback)
            } else {
                // Without an owner, no lifecycle removes the callback automatically; the
                // cancellable attached next runs when callback.remove() is called.
                dispatcher.b.add(callback)
                callback.addCancellable(dispatcher.b_2(callback))
                // dispatcher.c() is called before dispatcher.c is handed over, so the consumer is
                // set up when the callback's enabled changes start arriving.
                if (VersionCheck.supportsBackInvoked()) {
                    dispatcher.c()
                    callback.setIsEnabledConsumer(dispatcher.c)
                }
            }
        }
    }
}
