/*
 * Static helpers gathered in one object, mostly independent of each other. They cover
 * rounded-rectangle geometry, string cleanup, searches and semantics collection over n_2 trees,
 * module merging, composer-read labels, one-time SDK setup and coroutine helpers. The object's own
 * state is the initialized flag, which initializeSdk reads and sets under the object's lock.
 * collectSemantics and initializeSdk also write shared fields on other types (f_2.e, g0_2.b,
 * k1_2.b).
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.TypedValue
import androidx.compose.ui.platform.f0_2
import c00.g0_2
import com.priratra.beesforce.R
import com.dranero.android.crs.model.type.AddressTypes
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.i_2
import dl0.t_2
import dy.p_2
import dy.q
import app.helpers.i1_2
import app.helpers.k1_2
import i0.g_2
import jx.m_2
import kotlinx.coroutines.o1_2
import n1.n_2
import n1.s_2
import app.registry.ModuleDefinitions
import r1.f_2
import r1.z_2
import app.paths.e_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.module.Module

object ComposeUtils : ObjectConstructor<Any> {
    @JvmStatic
    fun roundedRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): y0.e_2 {
        // All four corners get the same radius, built from the b and c parts of cornerRadius.
        val radius = i1_2.b(y0.a_2.b(cornerRadius), y0.a_2.c(cornerRadius))
        return y0.e_2(left, top, right, bottom, radius, radius, radius, radius)
    }

    @JvmStatic
    fun checkNotNullProvision(p: Any?) {
        if (p == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun digitsOnly(str: String): String = Pattern.compile("[^0-9]").matcher(str).replaceAll("")

    @JvmStatic
    fun findNode(root: n_2, predicate: (n_2) -> Boolean): n_2? {
        // Search is depth-first, with the root tested before its children. The first match in
        // child order is returned, and null comes back only when no node matches.
        if (predicate(root)) return root
        val children = root.m()
        children.forEach { child ->
            findNode(child, predicate)?.let { return it }
        }
        return null
    }

    @JvmStatic
    fun collectSemantics(root: n_2, out: MutableList<z_2>) {
        // A node whose w() is false adds nothing, and children whose w() is false are dropped
        // along with their subtrees.
        if (!root.w()) return
        val holders = root.m()
            .filter { it.w() }
            .map { f_2(root, it) }
        // Stripe ordering can break the sort contract; fall back to location ordering then.
        val ordered = try {
            // f_2.e is set on the type, not on one holder. It keeps whichever mode was set last,
            // so after a fallback it stays Location.
            f_2.e = f_2.a_2.Stripe
            holders.sorted()
        } catch (e: IllegalArgumentException) {
            f_2.e = f_2.a_2.Location
            holders.sorted()
        }.map { it.b }
        for (node in ordered) {
            val semantics = i_2.i(node)
            // A node with its own semantics is added and its subtree is not searched. Otherwise
            // its descendants are collected in its place, which keeps the sorted order in out.
            if (semantics != null) {
                out.add(semantics)
            } else {
                collectSemantics(node, out)
            }
        }
    }

    @JvmStatic
    fun resolveShape(node: n_2): s_2 = i_2.h(node) ?: i_2.i(node) ?: node.X

    @JvmStatic
    fun joinBindings(list: ArrayList<ModuleDefinitions>): Map<Any?, Any?> {
        // The list must not be empty, or list[0] throws. The first item's definitions are added
        // again in the loop, and on equal keys a later item's entry replaces an earlier one.
        var merged: Map<Any?, Any?> = list[0].definitions
        for (item in list) {
            merged = merged + item.definitions
        }
        return merged
    }

    @JvmStatic
    fun getMenuLabel(id: Int, composer: g_2): String {
        // The p call here and the A call before return bracket the body, so any new return between
        // them would skip A.
        composer.p(-845575816)
        composer.s(f0_2.a_5)
        val context = composer.s(f0_2.b_4) as Context
        // Ids 0 to 4 map to the five strings; any other id gives an empty string.
        val resourceValue = when (id) {
            0 -> context.resources.getString(R.string.navigation_menu)
            1 -> context.resources.getString(R.string.close_drawer)
            2 -> context.resources.getString(R.string.close_sheet)
            3 -> context.resources.getString(R.string.default_error_message)
            4 -> context.resources.getString(R.string.dropdown_menu)
            else -> ""
        }
        composer.A()
        return resourceValue
    }

    /**
     * Set only after a fully successful initializeSdk. A failed run leaves it false, so the next
     * call tries again.
     */
    @JvmField
    var initialized = false

    @JvmStatic
    @Synchronized
    fun initializeSdk(context: Activity?) {
        // A null activity throws even after setup is done, because this check comes before the
        // flag.
        if (context == null) {
            throw NullPointerException("Context is null")
        }
        if (initialized) return
        val ranker: q = try {
            p_2.a(context)
        } catch (e: gx.g_2) {
            return
        }
        try {
            val factory = ranker.b()
            m_2.h(factory)
            g0_2.b = factory
            val bitmapDescriptorFactory = ranker.f()
            // g0_2.b is always replaced, but k1_2.b is only filled while it is still null.
            if (k1_2.b == null) {
                m_2.h(bitmapDescriptorFactory)
                k1_2.b = bitmapDescriptorFactory
            }
        } catch (e: RemoteException) {
            // The RemoteException is rethrown wrapped and initialized stays false, though g0_2.b
            // may already have been set by then.
            throw com.auth0.android.jwt.b_2(e)
        }
        initialized = true
    }

    @JvmStatic
    fun isProcessCanceled(exception: Throwable): Boolean =
        generateSequence(exception.javaClass) { it.superclass }
            .any { it.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException" }

    @JvmStatic
    fun hasUniformCorners(rect: y0.e_2): Boolean {
        // True only when both parts of all four corner radii (e, f, g, h) equal the b part of e.
        val r = y0.a_2.b(rect.e)
        return r == y0.a_2.c(rect.e) && r == y0.a_2.b(rect.f) &&
                r == y0.a_2.c(rect.f) && r == y0.a_2.b(rect.g) &&
                r == y0.a_2.c(rect.g) && r == y0.a_2.b(rect.h) &&
                r == y0.a_2.c(rect.h)
    }

    @JvmStatic
    suspend fun joinAll(coroutines: ArrayList<o1_2>) {
        // I() is called on each element in list order, one after the other.
        coroutines.forEach { it.I() }
    }

    @JvmStatic
    fun buildModule(moduleDeclaration: Module.() -> Unit): Module {
        return Module(false).apply(moduleDeclaration)
    }

    @JvmStatic
    fun toPropertyName(prefix: e_2, property: String, removePrefix: Boolean = true, suffix: String? = null): e_2? {
        if (!prefix.b) {
            val name = prefix.f()
            // name must pass al0.m_2.x and be longer than property. The character right after
            // property's length must also not be a lower-case ASCII letter: with property "is",
            // "isValid" passes on 'V' and "island" fails on 'l'.
            if (al0.m_2.x(name, property, false) && name.length != property.length && name[property.length] !in 'a'..'z') {
                // A suffix takes precedence over removePrefix. With no suffix and removePrefix
                // false, prefix itself is returned unchanged.
                if (suffix != null) {
                    return e_2.k(li0.h_2.l(al0.q.O(property, name), suffix))
                }
                if (removePrefix) {
                    var processed = al0.q.O(property, name)
                    if (processed.isNotEmpty() && px.a_2.g(0, processed)) {
                        if (processed.length != 1 && px.a_2.g(1, processed)) {
                            // Lower-case the leading run of capitals, keeping the last one when more text follows.
                            val idx = processed.indices.firstOrNull { !px.a_2.g(it, processed) }
                            // idx is the first index where px.a_2.g fails. Indices 0 and 1 passed,
                            // so idx is at least 2 and the head keeps at least one character.
                            processed = if (idx == null) {
                                px.a_2.i(processed)
                            } else {
                                val head = px.a_2.i(processed.substring(0, idx - 1))
                                li0.h_2.l(processed.substring(idx - 1), head)
                            }
                        } else if (processed.isNotEmpty()) {
                            val first = processed[0]
                            if (first in 'A'..'Z') {
                                processed = first.lowercaseChar().toString() + processed.substring(1)
                            }
                        }
                    }
                    if (e_2.l(processed)) {
                        return e_2.k(processed)
                    }
                    return null
                }
                return prefix
            }
        }
        return null
    }

    @JvmStatic
    fun reverseIf(string: String, shouldReverse: Boolean): String =
        if (shouldReverse) string.reversed() else string

    @JvmStatic
    fun spring(dampingRatio: Float = 1.0f, stiffness: Float = 1500.0f, visibilityThreshold: Any? = null): u.s0_2<Any?> =
        u.s0_2(dampingRatio, stiffness, visibilityThreshold)

    @JvmStatic
    fun tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: u.y_2 = u.z_2.a): u.h1_2<Any?> =
        u.h1_2(durationMillis, delayMillis, easing)

    // Runs the block in the given context without dispatching, switching the thread context around it.
    @JvmStatic
    suspend fun <T, V> write(context: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> T): T =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val previous = kotlinx.coroutines.internal.x_2.c(context, countOrElement)
            try {
                // The previous context is restored in finally as soon as the block returns, throws
                // or first suspends, not when it later resumes.
                block.startCoroutineUninterceptedOrReturn(value, t_2(continuation, context))
            } finally {
                kotlinx.coroutines.internal.x_2.a(context, previous)
            }
        }

    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()
}
