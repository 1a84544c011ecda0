package com.dranero.android.crs.model.welnono

import app.categoryflow.CategoryFlow

/** The categories payload of SupportApi.getCategories. */
class CategoryListDTO : ArrayList<Category>() {

    fun toDomain(): CategoryFlow = CategoryFlow(categories = this)
}
