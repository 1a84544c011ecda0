package app.cart

import actions.GalvaNixPaymentMethodActions
import android.content.Context
import androidx.compose.ui.platform.x3_2
import androidx.compose.ui.platform.y0_2
import app.galvanix.CheckoutEmptyState
import app.galvanix.ShimmerPlaceholder
import app.galvanix.state.GalvaNixPaymentMethodUiState
import app.galvanix.state.GalvaNixState
import app.theme.ColorTokens
import app.theme.ColorTokensLocal
import app.theme.TypographyTokens
import app.theme.TypographyTokensLocal
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import ui.model.PaymentMethodModel

/**
 * Holds the composable pieces of the payment method screen.
 */
object OrderPaymentMethodScreen {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun GalvaNixFooterButton(
        scope: y.h_2,
        enabled: Boolean,
        onClick: () -> Unit,
        parentComposer: i0.g_2,
        changed: Int
    ) {
        // Each parameter has a 3-bit slot: scope 0xe, enabled 0x70, onClick 0x380. Within a slot,
        // 4, 32 and 256 mean changed, and 2, 16 and 128 mean unchanged.
        val composer = parentComposer.d(-798468400)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.B(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // A slot is compared only when the caller left it zero; otherwise the caller's bits are
        // kept.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.H(enabled)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composer.B(onClick)) 256 else 128
        }
        // If all three are unchanged, 2 or 16 or 128 = 0x92 and the masked value xor 0x92 = 0, so
        // the call skips. If scope changed, 4 or 16 or 128 = 0x94 masks to 0x90, so the body runs.
        if ((dirty and 0x2db xor 0x92) == 0 && composer.e()) {
            composer.w()
        } else {
            val modifier = scope.a(y.b1_2.f(u0.f_2.a_2.a, 1.0f), u0.a_2.a_3.f)
            composer.p(-3686930)
            val onClickChanged = composer.B(onClick)
            var factory: Any? = composer.X()
            val empty = i0.g_2.a_2.a
            // The factory captures onClick, so it is rebuilt when onClick changes or when nothing
            // has been stored yet.
            if (onClickChanged || factory === empty) {
                factory = { context: Context ->
                    val button = BFFooterButton(context, null, 14)
                    button.setType(BFFooterButton.Type.SECONDARY)
                    val text = context.getString(R.string.order_taking_payment_method_confirm_method)
                    button.setText(text)
                    button.setOnClickListener { onClick() }
                    button
                }
                composer.v0(factory)
            }
            composer.O(false)
            composer.p(-3686930)
            val enabledChanged = composer.B(enabled)
            var update: Any? = composer.X()
            // The update lambda captures enabled and is rebuilt whenever enabled changes.
            if (enabledChanged || update === empty) {
                update = { button: BFFooterButton ->
                    button.isEnabled = enabled
                }
                composer.v0(update)
            }
            composer.O(false)
            g2.d_2.a(
                factory as (Context) -> BFFooterButton,
                modifier,
                update as (BFFooterButton) -> Unit,
                composer,
                0,
                0
            )
        }
        // Recompose this button with the same arguments when its scope is invalidated
        val restartScope = composer.R()
        if (restartScope != null) {
            // Setting bit 0 makes the masked check non-zero, so the restarted call always runs its
            // body.
            restartScope.d = { nextComposer: i0.g_2, _: Int ->
                GalvaNixFooterButton(scope, enabled, onClick, nextComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PaymentMethodContent(
        state: GalvaNixPaymentMethodUiState?,
        actions: GalvaNixPaymentMethodActions,
        parentComposer: i0.g_2,
        changed: Int
    ) {
        val composer = parentComposer.d(-1425307294)
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.B(state)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.B(actions)) 32 else 16
        }
        // With both slots unchanged, 2 or 16 = 0x12, and the call can skip.
        if ((dirty and 0x5b xor 0x12) == 0 && composer.e()) {
            composer.w()
        } else {
            composer.p(-3687241)
            var remembered: Any? = composer.X()
            val empty = i0.g_2.a_2.a
            // Set only on first composition: showContent starts true only if the first state is
            // Idle. Later states never set it back to true.
            if (remembered === empty) {
                remembered = hy.c_2.g(state?.state is GalvaNixState.Idle)
                composer.v0(remembered)
            }
            composer.O(false)
            val showContent = remembered as i0.a1_2<Boolean>
            val isReady = state?.state is GalvaNixState.Ready
            val isLoading = state?.state is GalvaNixState.Loading

            // A Ready state hides the shimmer for as long as this remembered value lives.
            if (isReady) showContent.value = false

            val shimmerContent = fm.v1_2.d(composer, -819893193) { scope: y.h_2, innerComposer: i0.g_2, innerChanged: Int ->
                var innerDirty = innerChanged
                if ((innerChanged and 0xe) == 0) {
                    innerDirty = innerDirty or if (innerComposer.B(scope)) 4 else 2
                }
                if ((innerDirty and 0x5b xor 0x12) == 0 && innerComposer.e()) {
                    innerComposer.w()
                } else if (showContent.value) {
                    // The shimmer is drawn only while showContent is true.
                    ShimmerPlaceholder(scope, innerComposer, innerDirty and 0xe)
                }
            }

            val emptyContent = fm.v1_2.d(composer, -819892810) { _: y.h_2, innerComposer: i0.g_2, innerChanged: Int ->
                if ((innerChanged and 0x51 xor 0x10) == 0 && innerComposer.e()) {
                    innerComposer.w()
                } else if (isLoading) {
                    CheckoutEmptyState.CheckoutEmptyContent(innerComposer, 0)
                    showContent.value = false
                }
            }

            val fillModifier = y.b1_2.e(u0.f_2.a_2.a)
            composer.p(2127473040)
            val colors = composer.s(ColorTokensLocal.localColorTokens) as ColorTokens
            composer.O(false)
            val backgroundModifier = com.google.gson.internal.c_2.c(fillModifier, colors.colorNeutral02)
            composer.p(-1990474327)
            val measurePolicy = y.f_2.c(u0.a_2.a_3.a, false, composer)
            composer.p(1376089394)
            val density = composer.s(y0_2.e_4) as f2.b_2
            val layoutDirection = composer.s(y0_2.j_2) as f2.j
            val viewConfiguration = composer.s(y0_2.n_3) as x3_2
            val nodeFactory = n1.a_2.a_3.b_4
            val skippableUpdate = a0.e_2.c(backgroundModifier)
            // The layout node can only be emitted through the UI applier
            if (composer.a !is i0.d_2) {
                hy.k1_2.e()
                throw NullPointerException()
            }
            composer.u()
            // Same choice as c(): a new node from nodeFactory, or j() and no new node.
            if (composer.I) {
                composer.m(nodeFactory)
            } else {
                composer.j()
            }
            composer.w = false
            cb0.b_2.e(composer, measurePolicy, n1.a_2.a_3.e_4)
            cb0.b_2.e(composer, density, n1.a_2.a_3.d_4)
            cb0.b_2.e(composer, layoutDirection, n1.a_2.a_3.f)
            androidx.fragment.app.n_2.b(
                0,
                skippableUpdate,
                v.r0_2.a(composer, viewConfiguration, n1.a_2.a_3.g, composer),
                composer,
                2058660585,
                -1253629305
            )
            val boxScope = y.i_2.a
            composer.p(-1435463854)
            val tokensLocal = TypographyTokensLocal.localTypographyTokens
            val paddingTokens = composer.s(tokensLocal) as TypographyTokens
            composer.O(false)
            val contentPadding = hy.i1_2.c(paddingTokens.contentPadding)
            composer.p(-1435463854)
            val spacingTokens = composer.s(tokensLocal) as TypographyTokens
            composer.O(false)
            val verticalArrangement = y.c_2.g(spacingTokens.itemSpacing)
            val keys = arrayOf<Any?>(actions, shimmerContent, boxScope, state)
            composer.p(-3685570)
            var index = 0
            var invalid = false
            // Kotlin's Boolean or does not short-circuit, so all four keys are compared on every
            // pass. The list content is rebuilt if any of them changed.
            while (index < 4) {
                val key = keys[index]
                index++
                invalid = invalid or composer.B(key)
            }
            var listContent: Any? = composer.X()
            if (invalid || listContent === empty) {
                listContent = { listScope: z.g_2 ->
                    val onBack = actions.onBack
                    val topBar = fm.v1_2.e(-985538277, TopBarContent(onBack), true)
                    val headerBottom = PaymentMethodSlots.headerBottom
                    listScope.b(null, fm.v1_2.e(-985538033, HeaderSectionContent(topBar, headerBottom), true))
                    listScope.b(null, PaymentMethodSlots.topItem)
                    val itemScope = y.i_2.a
                    val shimmerSlot = shimmerContent as (y.h_2, i0.g_2, Int) -> Unit
                    listScope.b(null, fm.v1_2.e(-985531145, ItemSlotContent(shimmerSlot, itemScope, 6), true))
                    val paymentMethods = state?.paymentMethods
                    val stateList: s0.u_2<PaymentMethodModel>?
                    if (paymentMethods != null) {
                        // The payment methods are copied into a fresh s0.u_2 on each rebuild. A
                        // null list adds no item section, and an empty list adds zero items.
                        stateList = s0.u_2()
                        stateList.addAll(paymentMethods)
                    } else {
                        stateList = null
                    }
                    if (stateList != null) {
                        val size = stateList.size
                        val keyFactory = PaymentMethodKey.instance
                        // With no key factory, items are added without keys.
                        val itemKey = if (keyFactory != null) PaymentMethodItemKey(stateList, keyFactory) else null
                        val onSelected = actions.onPaymentMethodSelected
                        listScope.a(
                            size,
                            itemKey,
                            fm.v1_2.e(-985537722, PaymentMethodItemSlot(stateList, onSelected), true)
                        )
                    }
                    listScope.b(null, PaymentMethodSlots.bottomItem)
                }
                composer.v0(listContent)
            }
            composer.O(false)
            z.c_2.a(
                null,
                null,
                contentPadding,
                false,
                verticalArrangement,
                null,
                null,
                listContent as (z.g_2) -> Unit,
                composer,
                0,
                107
            )
            emptyContent.invoke(boxScope, composer, 54)
            GalvaNixFooterButton(
                boxScope,
                state?.isAnyPaymentMethodSelected ?: false,
                actions.onConfirm,
                composer,
                6
            )
            // These calls must balance the groups and node opened above, innermost first.
            composer.O(false)
            composer.O(false)
            composer.O(true)
            composer.O(false)
            composer.O(false)
        }
        // Recompose this screen with the same arguments when its scope is invalidated
        val restartScope = composer.R()
        if (restartScope != null) {
            // Bit 0 forces the restarted call to run its body.
            restartScope.d = { nextComposer: i0.g_2, _: Int ->
                PaymentMethodContent(state, actions, nextComposer, changed or 1)
            }
        }
    }
}
