package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.FieldModelItem
import com.dranero.android.crs.model.welnono.OptionModel

/** The domain field of a V2 fields response item; its options and nested fields are mapped too. */
fun FieldModelItemDTOV2.toDomain() = FieldModelItem(
    id, placeholder.orEmpty(), hint, title, subCategoryId, type, position,
    options?.let { dto -> OptionModel().apply { dto.forEach { add(it.toDomain()) } } },
    reference?.map { it.toDomain() }, metadata, required, agentDescription, isVendorSelector, value, hidden
)
