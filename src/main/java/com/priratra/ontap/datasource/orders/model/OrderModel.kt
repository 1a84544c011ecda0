/*
 * Immutable order record carrying amounts, dates, line items and cancellation details. @Parcelize
 * makes it Parcelable, so it can travel in a Bundle or Intent. As a data class, its equality and
 * copy cover every field.
 */
package com.priratra.ontap.datasource.orders.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.Model
import app.orders2.ItemModel
import app.orders2.OrderCancellationModel
import java.time.LocalDate
import java.time.LocalDateTime

@Parcelize
data class OrderModel(
    val accountId: String,
    val channel: String,
    val deliveryDate: LocalDate?,
    val discount: Double,
    val orderNumber: String,
    val paymentMethod: String?,
    val placementDate: LocalDateTime,
    val status: String,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val items: List<ItemModel>,
    val cancellation: OrderCancellationModel
):Parcelable, Model
