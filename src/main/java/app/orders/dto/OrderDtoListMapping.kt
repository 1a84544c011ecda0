package app.orders.dto

import com.priratra.ontap.datasource.orders.model.OrderModel

/**
 * Maps [OrderAccountDto] to a list of [OrderModel]
 */
internal fun OrderAccountDto.toModels() =
    ordersResult?.map { it.toModel() } ?: emptyList()
