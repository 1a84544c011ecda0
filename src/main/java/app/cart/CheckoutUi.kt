/*
 * Builds the checkout screen as a full-size box holding a lazy list, overlays for the Empty and
 * Loading states, and a footer button pinned to the bottom. The list shows a header, then the
 * caller's rows once the state is Ready, then a shimmer row. A remembered flag drives the shimmer
 * and starts true only if the first state seen is Idle. Adding the Ready rows or composing the
 * Empty or Loading overlay sets the flag false, and nothing sets it back. The footer is a classic
 * view hosted through AndroidView, whose update block pushes the latest text, callback and enabled
 * flag.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import app.galvanix.state.GalvaNixState
import app.galvanix.CheckoutEmptyContent
import app.galvanix.CheckoutErrorContent
import app.galvanix.ShimmerPlaceholder
import app.theme.ColorTokensLocal.LocalColorTokens as LocalColors
import theme.LocalSpacing
import app.theme.TypographyDefaults.LocalTypography
import app.theme.TypographyTokensLocal.LocalTypographyTokens

// Composable UI content for the Checkout screen.

// ─── Main checkout layout ──────────────────────────────────────────────────
@Composable
fun CheckoutContent(
    title: String?,
    subtitle: String?,
    buttonText: String?,
    state: GalvaNixState,
    isButtonLoader: Boolean = false,
    onBackPressed: () -> Unit,
    actionButton: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The shimmer stays visible until a final state has been rendered.
    val isShimmerVisibility = remember { mutableStateOf(state is GalvaNixState.Idle) }
    // Each flag checks a distinct state type, so at most one is true; Idle leaves all three false.
    val isReady = state is GalvaNixState.Ready
    val isLoading = state is GalvaNixState.Loading
    val isEmpty = state is GalvaNixState.Empty
    // The builder is cached and rebuilt only when a key changes; because isReady is a key,
    // entering or leaving Ready yields a new builder.
    val lazyListContent: LazyListScope.() -> Unit = remember(title, subtitle, onBackPressed, isReady, isShimmerVisibility, content) {
        {
            // The header is always the first item, whatever the state.
            item { CheckoutHeader(title, subtitle, onBackPressed) }
            if (isReady) {
                // Clearing the flag as the Ready rows are added hides the shimmer row appended
                // after them.
                isShimmerVisibility.value = false
                // The caller's items follow the header and come before the shimmer row.
                content()
            }
        }
    }

    // Drawn over the list inside the box.
    val emptyErrorSlot: @Composable BoxScope.() -> Unit = {
        if (isEmpty) {
            CheckoutEmptyContent()
            // Once cleared, the shimmer stays hidden even if the state returns to Idle.
            isShimmerVisibility.value = false
        }
    }

    // Reads the flag during composition, so this row recomposes whenever the flag changes.
    val emptyContentSlot: @Composable BoxScope.() -> Unit = {
        if (isShimmerVisibility.value) {
            ShimmerPlaceholder()
        }
    }

    // Draws the error content while the state is Loading and, like the Empty slot, clears the
    // shimmer flag.
    val errorSlot: @Composable BoxScope.() -> Unit = {
        if (isLoading) {
            CheckoutErrorContent()
            isShimmerVisibility.value = false
        }
    }
    // Box stacks children in call order, so the overlays and footer draw above the list.
    Box(
        modifier = Modifier.background(
            color = LocalColors.current.colorNeutral01, shape = RectangleShape
        ).fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // The list fills the whole box; the footer overlaps its bottom edge rather than shrinking
        // it.
        LazyColumn(modifier = Modifier.fillMaxSize().align(Alignment.TopStart)) {
            lazyListContent()
            // The shimmer is rendered as the last list item, in the scope of the surrounding box.
            item { this@Box.emptyContentSlot() }
        }

        errorSlot()
        emptyErrorSlot()
        // isReady is passed as the isLoading parameter, so enabling follows the Ready state.
        FooterButton(buttonText, isReady, isButtonLoader, actionButton)
    }
}

// ─── Header ────────────────────────────────────────────────────────────────
@Composable
fun CheckoutHeader(title: String?, subtitle: String?, onBack: () -> Unit) {
    // Clicking the arrow calls onBack with no ripple, and the icon has no content description.
    val backButtonContent = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left_24),
            contentDescription = null,
            tint = LocalColors.current.colorNeutral08,
            modifier = Modifier
                .padding(top = LocalTypographyTokens.current.spacing)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = onBack
                )
        )
    }
    // Top padding reuses the horizontal screen spacing, so the top inset equals the side insets;
    // there is no bottom padding.
    Row(
        modifier = Modifier
            .padding(
                top = LocalSpacing.current.screenHorizontal,
                start = LocalSpacing.current.screenHorizontal,
                end = LocalSpacing.current.screenHorizontal
            )
    ) {
        backButtonContent()
        Column(
            modifier = Modifier
                .padding(start = LocalSpacing.current.textStart)
        ) {
            // A null title or subtitle renders as empty text that still takes its slot.
            Text(
                text = title ?: "",
                style = LocalTypography.current.bodyText02Style,
                color = LocalColors.current.colorText01
            )
            Text(
                text = subtitle ?: "",
                style = LocalTypography.current.bodyText01Style,
                color = LocalColors.current.colorText02
            )
        }
    }
}

// ─── Footer button ─────────────────────────────────────────────────────────
@Composable
fun BoxScope.FooterButton(
    text: String?,
    isLoading: Boolean,
    isButtonLoader: Boolean,
    onConfirmClick: () -> Unit,
) {
    // The factory runs once per view; the text, click listener and isEnabled are refreshed in
    // update.
    AndroidView(factory = { context ->
        BFFooterButton(context).apply {
            // A null text becomes empty, matching the update block.
            this.text = text ?: ""
            // The listener set here is replaced in update with the current onConfirmClick.
            setOnClickListener {
                onConfirmClick()
            }
        }
    }, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(), update = { footerButton ->
        footerButton.text = text ?: ""
        footerButton.setOnClickListener {
            // Each update installs a listener that captures the latest onConfirmClick, so a new
            // lambda from the caller is the one invoked.
            onConfirmClick()
        }

        if (isButtonLoader) {
            // isButtonLoader true always disables the button; otherwise enabled equals isReady.
            // For example, Ready with no loader gives enabled, and Empty gives disabled.
            footerButton.isEnabled=false
        } else
            footerButton.isEnabled = isLoading

    })
}
