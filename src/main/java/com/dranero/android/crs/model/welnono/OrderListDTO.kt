package com.dranero.android.crs.model.welnono

import com.dranero.android.crs.model.welnono.v2.OrderDTOV2
import com.dranero.android.crs.model.welnono.v2.toOrdersModel

import java.util.ArrayList

class OrderListDTO : ArrayList<OrderDTOV2>(), MutableList<OrderDTOV2> {
    override val size: Int
        get() = super.size

    override fun contains(element: OrderDTOV2): Boolean = super.contains(element)

    override fun indexOf(element: OrderDTOV2): Int = super.indexOf(element)

    override fun lastIndexOf(element: OrderDTOV2): Int = super.lastIndexOf(element)

    override fun removeAt(index: Int): OrderDTOV2 {
        return super.removeAt(index)
    }

    override fun remove(element: OrderDTOV2): Boolean {
        return super<ArrayList>.remove(element)
    }

    /**
     * Converts each entry with toOrdersModel and appends the result to a new OrderList in the same
     * order. For example, three DTOs give a three-element OrderList, and an empty DTO list gives
     * an empty one.
     */
    fun toDomain(): OrderList = OrderList().apply {
        this@OrderListDTO.map { order ->
            this.add(order.toOrdersModel())
        }
    }
}
