package com.dranero.android.crs.model.welnono

import java.util.ArrayList

class OrderList : ArrayList<Orders>(), MutableList<Orders> {
    override val size: Int
        get() = super<ArrayList>.size

    override fun contains(element: Orders): Boolean {
        return super<ArrayList>.contains(element)
    }

    override fun indexOf(element: Orders): Int {
        return super<ArrayList>.indexOf(element)
    }

    override fun lastIndexOf(element: Orders): Int {
        return super<ArrayList>.lastIndexOf(element)
    }

    /**
     * Like ArrayList, this throws IndexOutOfBoundsException for any index outside 0 until size.
     */
    override fun removeAt(index: Int): Orders {
        return super<ArrayList>.removeAt(index)
    }

    override fun remove(element: Orders): Boolean {
        return super<ArrayList>.remove(element)
    }
}
