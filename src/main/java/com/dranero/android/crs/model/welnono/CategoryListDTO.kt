package com.dranero.android.crs.model.welnono

/** The support categories that SupportApi's category call answers with, as a plain list. */
class CategoryListDTO : ArrayList<Category>()
