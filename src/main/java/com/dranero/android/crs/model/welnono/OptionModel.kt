package com.dranero.android.crs.model.welnono

data class OptionModelItem(
    val default: Boolean?,
    val id: Long?,
    val label: String?,
    val value: String?,
    val tagValue: String?,
    val hasChildren: Boolean,
    val segment: Segment?
)

/** A field's options, as FieldModelItem carries them. */
class OptionModel : ArrayList<OptionModelItem>()
