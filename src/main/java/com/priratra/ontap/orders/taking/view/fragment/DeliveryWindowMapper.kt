package com.priratra.ontap.orders.taking.view.fragment

import ui.model.DeliveryWindowsUiModel

/** The window chosen on the delivery windows screen, as the checkout takes it: marked selected. */
class DeliveryWindowMapper {
    fun mapSelectedDeliveryWindow(window: DeliveryWindowsUiModel): DeliveryWindowsUiModel =
        window.copy(isSelected = true)
}
