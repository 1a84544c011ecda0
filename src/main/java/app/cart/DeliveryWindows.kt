/*
 * Shows the delivery-window tray. It maps the incoming resource to a tray state, keeps the last
 * successful windows-by-month map in remembered state, and gives DeliveryWindowsBaseScreen a
 * lambda that emits, per month, one header item and one card item per window. Confirm is enabled
 * once any window in that map is selected, and a restart scope re-runs the function with the same
 * arguments.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.priratra.beesforce.R
import galribex.view.v1_2
import kk.DeliveryWindowActions
import app.delivery2.DeliveryWindowsBaseScreen
import ui.model.DeliveryWindowsUiModel as DeliveryWindowWrapper
import app.galvanix.state.TrayState
import app.galvanix.state.Loading
import v8.Resource
import v8.Success
import app.cart.model.DeliveryWindowsModel as DeliveryWindow
import java.time.LocalDate
import java.time.Month

// Sample delivery windows grouped by month; built when the file class loads and never read.
private val sampleDeliveryWindows: Map<Month?, List<DeliveryWindowWrapper>> = run {
    val deliveryWindow01 = DeliveryWindow("a1", "02", LocalDate.now(), null, "REGULAR", null)
    val deliveryWindow02 = DeliveryWindow("a1", "02", LocalDate.now().plusMonths(1), null, "FLEX", null)
    val deliveryWindow03 = DeliveryWindow("a1", "02", LocalDate.now().plusDays(1), null, "EXPRESS", null)

    // groupBy keys each window by the month of its delivery date, so today and tomorrow share a
    // group except on a month's last day, giving two or three groups.
    listOf(
        DeliveryWindowWrapper(deliveryWindow01, true),
        DeliveryWindowWrapper(deliveryWindow03, false),
        DeliveryWindowWrapper(deliveryWindow02, false),
    ).groupBy { it.deliveryWindowsModel.deliveryDate?.month }
}

fun showDeliveryWindows(
    showDeliveryWindowState: Resource<Map<Month, List<DeliveryWindowWrapper>>>?,
    deliveryWindowAction: DeliveryWindowActions,
    expirationProgress: Float?,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-2121443885)
    restartComposer.startReplaceableGroup(-3687241)
    var remembered = restartComposer.rememberedValue()
    // Composer.Empty marks the first composition, so the empty map is created once and reused; a
    // map stored by an earlier Success stays in place while later states are Loading or errors.
    if (remembered === Composer.Empty) {
        remembered = mutableStateOf(emptyMap<Month, List<DeliveryWindowWrapper>>())
        restartComposer.updateRememberedValue(remembered)
    }
    restartComposer.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    val deliveryWindowsMap = remembered as MutableState<Map<Month, List<DeliveryWindowWrapper>>>

    // Only a Success writes the map; null or Loading gives TrayState.Loading and any other
    // resource gives TrayState.Error.
    val drawerValue = if (showDeliveryWindowState is Success<*>) {
        @Suppress("UNCHECKED_CAST")
        deliveryWindowsMap.value = showDeliveryWindowState.result as Map<Month, List<DeliveryWindowWrapper>>
        TrayState.Success
    } else if (showDeliveryWindowState == null || showDeliveryWindowState == Loading) {
        TrayState.Loading
    } else {
        TrayState.Error
    }

    val title = stringResource(R.string.order_taking_delivery_window_title, restartComposer)
    val confirmText = stringResource(R.string.order_taking_delivery_confirm_button, restartComposer)
    val onConfirm = deliveryWindowAction.onConfirm
    val onDismiss = deliveryWindowAction.onDismiss
    // All months' lists are flattened; with an empty map, any returns false and confirm is
    // disabled.
    val confirmButtonEnabled = deliveryWindowsMap.value.values.flatten().any { it.isSelected }

    // The list content is remembered until the state, the progress or the actions change.
    restartComposer.startReplaceableGroup(-3686095)
    // or, unlike ||, evaluates all three changed calls on every pass, so each comparison runs even
    // when an earlier one is already true.
    val invalid = restartComposer.changed(deliveryWindowsMap) or
        restartComposer.changed(expirationProgress) or
        restartComposer.changed(deliveryWindowAction)
    var content = restartComposer.rememberedValue()
    // The state object is the same on every pass, so a new map alone does not rebuild the lambda;
    // the lambda reads deliveryWindowsMap.value each time the list runs it.
    if (invalid || content === Composer.Empty) {
        content = { scope: LazyListScope ->
            val deliveryWindows = deliveryWindowsMap.value
            val onSelect = deliveryWindowAction.onDeliveryWindowSelected
            deliveryWindows.forEach { (_, listOfDeliveryWindowsWrapper) ->
                scope.item(null, v1_2.e(-985531354, MonthDeliveriesBlock(listOfDeliveryWindowsWrapper), true))
                // The count is this month's list size, so DeliveryItemsBlock gets indices 0 until
                // size; a month with 3 windows adds 1 header and 3 cards.
                scope.items(
                    listOfDeliveryWindowsWrapper.size,
                    null,
                    v1_2.e(
                        -985537722,
                        DeliveryItemsBlock(listOfDeliveryWindowsWrapper, expirationProgress, onSelect),
                        true
                    )
                )
            }
        }
        restartComposer.updateRememberedValue(content)
    }
    restartComposer.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    val listContent = content as (LazyListScope) -> Unit

    DeliveryWindowsBaseScreen(
        title,
        confirmText,
        drawerValue,
        onConfirm,
        onDismiss,
        confirmButtonEnabled,
        listContent,
        restartComposer,
        0
    )
    // When endRestartGroup returns a scope, a recomposition calls this function again with the
    // same arguments and changed or 1.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        showDeliveryWindows(showDeliveryWindowState, deliveryWindowAction, expirationProgress, nextComposer, changed or 1)
    }
}
