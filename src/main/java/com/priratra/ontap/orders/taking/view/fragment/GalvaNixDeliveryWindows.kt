/*
 * Renders the delivery-window picker inside the shared checkout scaffold. The selection lives in
 * the DeliveryWindowsState object: tapping a month or a window calls its select methods. This
 * composable only reads the isSelected flags to colour rows and to choose which month's windows to
 * list. A null state or a null window list shows an Idle screen with no rows.
 */
package com.priratra.ontap.orders.taking.view.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cart.CheckoutContent
import app.device.CapitalizeFirstLetter
import app.galvanix.state.GalvaNixState
import com.priratra.beesforce.R
import theme.AppTheme
import theme.LocalSpacing
import ui.model.DeliveryWindowsState
import ui.model.DeliveryWindowsUiModel
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * The delivery windows screen: the months, and under the chosen month its windows. Add confirms
 * the chosen window and stays disabled until there is one; the order total is the subtitle.
 */
@Composable
fun GalvaNixDeliveryWindows(
    deliveryWindowsModel: DeliveryWindowsState?,
    selectedWindow: DeliveryWindowsUiModel?,
    onAddButtonClick: () -> Unit,
    orderSummaryTotal: String?,
    onBackClick: () -> Unit,
) {
    val categories = deliveryWindowsModel?.deliveryWindows
    // An empty list gives Empty, and any non-empty list gives Ready.
    val state = when {
        categories == null -> GalvaNixState.Idle
        categories.isEmpty() -> GalvaNixState.Empty
        else -> GalvaNixState.Ready
    }
    val spacing = LocalSpacing.current
    val selectedColor = AppTheme.colors.action
    val textColor = AppTheme.colors.textPrimary
    val style = AppTheme.typography.quantity
    CheckoutContent(
        title = stringResource(R.string.order_taking_delivery_window_title),
        subtitle = orderSummaryTotal,
        buttonText = stringResource(R.string.order_taking_delivery_confirm_button),
        state = state,
        isButtonLoader = selectedWindow == null,
        onBackPressed = onBackClick,
        actionButton = onAddButtonClick,
    ) {
        // Each month header comes from the category id's full display name in the device's default
        // locale, with the first letter capitalized. A null id gives an empty header.
        items(categories.orEmpty()) { category ->
            val month = category.id?.getDisplayName(TextStyle.FULL, Locale.getDefault()).orEmpty()
            Text(
                text = CapitalizeFirstLetter(month),
                style = AppTheme.typography.title,
                color = if (category.isSelected) selectedColor else textColor,
                modifier = Modifier.fillMaxWidth()
                    .clickable { deliveryWindowsModel?.selectCategory(category) }
                    .padding(spacing.medium),
            )
        }
        // Only the first selected month contributes windows. When no month is selected, this
        // second list is empty.
        items(categories.orEmpty().firstOrNull { it.isSelected }?.timeWindows.orEmpty()) { window ->
            val model = window.deliveryWindowsModel
            // The row text is the date and the window type joined by a middle dot. A null type is
            // dropped, so only the date shows.
            val date = model.deliveryDate?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")).orEmpty()
            // The modifier order matters here. The first padding sits outside the background and
            // leaves a gap between rows. The last padding sits inside the coloured, clickable
            // area.
            Text(
                text = listOfNotNull(date, model.type).joinToString(" · "),
                style = style,
                color = if (window.isSelected) AppTheme.colors.cardBackground else textColor,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = spacing.medium, vertical = spacing.small)
                    .background(if (window.isSelected) selectedColor else AppTheme.colors.cardBackground)
                    .clickable {
                        // The selected month is looked up again at click time, so the window goes
                        // to whichever month is selected at that moment.
                        deliveryWindowsModel?.deliveryWindows?.firstOrNull { it.isSelected }?.selectWindow(window)
                    }
                    .padding(spacing.medium),
            )
        }
    }
}
