package com.dranero.android.crs.model.welnono

/** The categories payload of SupportApi.getCategories. */
class CategoryListDTO : ArrayList<Category>()
