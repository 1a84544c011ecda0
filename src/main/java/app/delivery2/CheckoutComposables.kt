/*
 * Builds the checkout screen in Compose. CheckoutScreen stacks a scrolling list headed by
 * TitleBar, an overlaid empty view and a bottom-aligned FooterButton inside one Box. The
 * GalvaNixState passed in picks what shows: Loading starts a shimmer placeholder, Ready adds the
 * caller's list items and clears the shimmer, and Empty shows the empty view and also clears it.
 * The footer wraps a classic Android view through AndroidView.
 */
package app.delivery2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.n_2
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import androidx.compose.foundation.background
import app.galvanix.CheckoutEmptyContent as CheckoutEmptyState
import app.galvanix.ShimmerPlaceholder
import app.galvanix.state.GalvaNixState
import app.theme.ColorTokensLocal.LocalColorTokens
import theme.LocalSpacing as LocalSpacingTokens

@Composable
fun TitleBar(
    title: String?,
    onBack: () -> Unit,
) {
    val backButton: @Composable () -> Unit = {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }

    // The row's height and background come from n_2.j() and n_2.i(). The back button sits first
    // and the title column fills what is left of the row.
    Row(
        modifier = Modifier
                .height(n_2.j().toolbarHeight)
                .fillMaxWidth()
                .background(n_2.i().toolbarBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        backButton()

        // Inside the Row, fillMaxWidth takes only the width left after the back button, and the
        // end padding keeps the centred title off the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(end = n_2.j().horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title is shown as an empty string, so the Text is still composed.
            Text(
                text = title ?: "",
                color = n_2.i().titleText,
                style = n_2.k().title,
            )
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun CheckoutScreen(
    title: String?,
    subtitle: String?,
    state: GalvaNixState,
    onBackPressed: () -> Unit,
    actionButton: () -> Unit,
    footerEnabled: Boolean,
    content: LazyListScope.() -> Unit,
) {

    // remember has no key, so state is read only on the first composition. A screen first composed
    // as Loading shows the shimmer, and no later state sets the flag back to true. Only the Ready
    // and Empty paths clear it.
    var shimmerShow by remember { mutableStateOf(state is GalvaNixState.Loading) }
    // Only Ready adds the caller's items, and Loading and Empty add none.
    val isSelected = state is GalvaNixState.Ready
    val isEmpty = state is GalvaNixState.Empty

    // Once the content is ready the shimmer is hidden and the real items are added.
    val fetchDataWithShowEmptyState: LazyListScope.() -> Unit = {
        if (isSelected) {
            shimmerShow = false
            content()
        }
    }

    // The shimmer is its own list item after the caller's items, so it appears under the title
    // bar.
    val shimmerContent: @Composable BoxScope.() -> Unit = {
        if (shimmerShow) {
            ShimmerPlaceholder()
        }
    }

    // This view is drawn in the Box, not in the list, so it overlays the list instead of scrolling
    // with it.
    val emptyState: @Composable BoxScope.() -> Unit = {
        if (isEmpty) {
            CheckoutEmptyState()
            shimmerShow = false
        }
    }

    Box(
        modifier = Modifier.background(LocalColorTokens.current.cool50, RectangleShape).fillMaxSize(),
    ) {
        LazyColumn(
            contentPadding = PaddingValues(LocalSpacingTokens.current.xl),
            verticalArrangement = Arrangement.spacedBy(LocalSpacingTokens.current.listItemSpacing),
        ) {
            item {
                TitleBar(title, onBackPressed)
            }

            fetchDataWithShowEmptyState()

            item {
                shimmerContent()
            }

            // The 80 dp spacer lets the last items scroll clear of the footer, which is aligned to
            // the bottom of the same Box.
            item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }

        emptyState()

        // The footer comes last in the Box, so it draws above the list and the empty view.
        FooterButton(subtitle, footerEnabled, actionButton)
    }
}

/**
 * The BoxScope receiver lets the view align to BottomCenter of the caller's Box.
 */
@Composable
@Suppress("LongParameterList")
fun BoxScope.FooterButton(
    label: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The factory runs once; label, onClick and enabled are reapplied on recomposition.
    AndroidView(
        factory = { context ->
            BFFooterButton(context).apply {
                // type is set only here, so it stays SECONDARY. enabled is not set in the factory
                // because the update block runs right after creation and applies it.
                type = BFFooterButton.Type.SECONDARY
                text = label ?: ""
                setOnClickListener { onClick() }
            }
        },
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth(),
        update = { view ->
            view.text = label ?: ""
            view.setOnClickListener { onClick() }
            view.isEnabled = enabled
        },
    )
}
