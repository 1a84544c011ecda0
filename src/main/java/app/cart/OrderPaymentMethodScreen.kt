/*
 * Renders the payment-method selection screen: a scrolling list with a back-arrow header, an
 * optional shimmer, one radio row per method and a bottom spacer, plus a loading overlay and a
 * native footer button to confirm. The phase held in the UI state decides whether the shimmer or
 * the loading content shows. Every user action leaves through the GalvaNixPaymentMethodActions
 * callbacks: back, selecting a method and confirming.
 */
package app.cart

import actions.GalvaNixPaymentMethodActions
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.galvanix.CheckoutEmptyContent
import app.galvanix.ShimmerPlaceholder
import app.galvanix.state.GalvaNixPaymentMethodUiState
import app.galvanix.state.GalvaNixState
import app.theme.ColorTokensLocal.LocalColorTokens
import app.theme.TypographyDefaults.LocalTypography
import app.theme.TypographyTokensLocal.LocalTypographyTokens
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import ui.model.PaymentMethodsUiModel

object OrderPaymentMethodScreen {

    @Composable
    fun GalvaNixFooterButton(
        scope: BoxScope,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // The modifier is built inside the BoxScope passed from PaymentMethodContent, because
        // aligning to the bottom center is only available in that scope.
        val modifier = with(scope) { Modifier.fillMaxWidth().align(Alignment.BottomCenter) }
        // The factory runs once per view; only enabled is refreshed in update.
        AndroidView(
            factory = { context: Context ->
                val button = BFFooterButton(context, null)
                button.type = BFFooterButton.FooterButtonType.SECONDARY
                val text = context.getString(R.string.order_taking_payment_method_confirm_method)
                button.text = text
                button.setOnClickListener { onClick() }
                button
            },
            modifier = modifier,
            update = { button: BFFooterButton -> button.isEnabled = enabled }
        )
    }

    @Composable
    fun PaymentMethodContent(
        state: GalvaNixPaymentMethodUiState?,
        actions: GalvaNixPaymentMethodActions
    ) {
        // Remembered without a key, so the Idle check only runs on the first composition. A null
        // or non-Idle first state leaves the shimmer off for good, since nothing here sets it back
        // to true.
        val showContent = remember { mutableStateOf(state?.state is GalvaNixState.Idle) }
        val isReady = state?.state is GalvaNixState.Ready
        val isLoading = state?.state is GalvaNixState.Loading

        // Reaching Ready turns the shimmer off. For example, Idle followed by Ready shows the
        // shimmer only while the state is Idle.
        if (isReady) showContent.value = false

        val spacing = LocalTypographyTokens.current.spacing
        // Children are stacked in order, so the loading content and then the footer button are
        // drawn over the list.
        Box(Modifier.fillMaxSize().background(LocalColorTokens.current.colorNeutral02)) {
            LazyColumn(
                contentPadding = PaddingValues(spacing),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                item {
                    // The back arrow fills the header slot and the title text fills the body slot
                    // of the shared section.
                    HeaderSectionContent({ BackArrowBar(actions.onBack) }) {
                        Text(
                            stringResource(R.string.order_taking_payment_method_title),
                            style = LocalTypography.current.bodyText02Style
                        )
                    }
                }
                // This item is always added, even when it draws nothing. this@Box gives the
                // shimmer the outer Box's scope rather than the list item's scope.
                item { if (showContent.value) this@Box.ShimmerPlaceholder() }
                // A null list adds no item section, and an empty list adds zero items.
                state?.paymentMethods?.let { paymentMethods ->
                    items(paymentMethods) { paymentMethod ->
                        PaymentMethodRow(paymentMethod, actions.onPaymentMethodSelected)
                    }
                }
                // Leaves room so the last method can scroll clear of the footer button.
                item { Spacer(Modifier.height(80.dp)) }
            }
            if (isLoading) {
                // Drawn after the list inside the outer Box, so it covers the list while the state
                // is Loading. The shimmer is also switched off at that point.
                CheckoutEmptyContent()
                showContent.value = false
            }
            // The button is enabled only when a state is present and reports a selected method; a
            // null state gives false.
            GalvaNixFooterButton(this, state?.isAnyPaymentMethodSelected ?: false, actions.onConfirm)
        }
    }

    /**
     * One payment method with its radio button; tapping either selects it.
     */
    @Composable
    private fun PaymentMethodRow(
        paymentMethod: PaymentMethodsUiModel,
        onSelected: (PaymentMethodsUiModel) -> Unit
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The radio shows paymentMethod.isSelected as given and reports taps through
            // onSelected, holding no selection of its own.
            RadioButton(selected = paymentMethod.isSelected, onClick = { onSelected(paymentMethod) })
            Text(paymentMethod.model.description, style = LocalTypography.current.bodyText01Style)
        }
    }
}
