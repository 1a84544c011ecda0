package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.SubCategoryList

class SubCategoryListDTOV2 : ArrayList<SubCategoryDTOV2>() {
    override fun contains(element: SubCategoryDTOV2): Boolean {
        return super.contains(element)
    }

    override fun removeAt(index: Int): SubCategoryDTOV2 {
        return super.removeAt(index)
    }

    override fun remove(element: SubCategoryDTOV2): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: SubCategoryDTOV2): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SubCategoryDTOV2): Int {
        return super.lastIndexOf(element)
    }

    /**
     * An empty list gives an empty SubCategoryList, and the receiver is left unchanged.
     */
    fun toDomain(): SubCategoryList {
        val list = SubCategoryList()
        // Elements are added in list order, so positions match the source list.
        forEach {
            list.add(it.toDomain())
        }
        return list
    }
}
