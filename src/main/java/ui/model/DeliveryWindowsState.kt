package ui.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.Month

/**
 * The delivery windows screen's state: the windows grouped by month, one month chosen at a time
 * and one window in it. The screen changes the choices in place, and they show at once.
 */
class DeliveryWindowsState(deliveryWindows: List<DeliveryWindowCategory>) {
    var deliveryWindows by mutableStateOf(deliveryWindows)

    /** The chosen window of the chosen month, or null. */
    val selectedDeliveryWindow: DeliveryWindowsUiModel?
        get() = deliveryWindows.firstOrNull { it.isSelected }?.timeWindows?.firstOrNull { it.isSelected }

    /** Choosing a month drops the window chosen in another one. */
    fun selectCategory(category: DeliveryWindowCategory) {
        deliveryWindows.forEach {
            it.isSelected = it === category
            if (it !== category) it.selectWindow(null)
        }
    }
}

/** One month's delivery windows; id is the month, null for windows without a delivery date. */
class DeliveryWindowCategory(val id: Month?, timeWindows: List<DeliveryWindowsUiModel>) {
    var isSelected by mutableStateOf(false)
    var timeWindows by mutableStateOf(timeWindows)

    fun selectWindow(window: DeliveryWindowsUiModel?) {
        timeWindows = timeWindows.map { it.copy(isSelected = it === window) }
    }
}
