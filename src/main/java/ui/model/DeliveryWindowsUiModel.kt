/*
 * Pairs one delivery window with a flag marking it selected.
 */
package ui.model

import app.cart.model.DeliveryWindowsModel

data class DeliveryWindowsUiModel(
    val deliveryWindowsModel: DeliveryWindowsModel,
    val isSelected: Boolean,
)
