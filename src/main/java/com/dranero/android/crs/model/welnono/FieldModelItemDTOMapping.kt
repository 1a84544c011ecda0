/*
 * Turns the wire DTO into the FieldModelItem domain model; JvmName fixes the Java-visible class
 * name as FieldModelItemDTOKt.
 */
@file:JvmName("FieldModelItemDTOKt")

package com.dranero.android.crs.model.welnono

/**
 * createdAt, updatedAt, _id, zone and datePattern are dropped; the trailing null and false are
 * positional, so they must match FieldModelItem's parameter order.
 */
fun FieldModelItemDTO.toDomain() = FieldModelItem(
    id = id,
    placeholder = placeholder,
    hint = hint,
    title = title,
    subCategoryId = subCategoryId,
    type = type,
    position = position,
    options = options,
    reference = reference,
    metadata = metadata,
    required = required,
    agentDescription = agentDescription,
    isVendorSelector = isVendorSelector,
    null,
    false
)
