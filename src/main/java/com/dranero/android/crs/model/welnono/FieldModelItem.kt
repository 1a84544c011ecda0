/*
 * Domain form field with numeric ids and read-only properties, built by FieldModelDTO's mapping;
 * data-class equality compares every property.
 */
package com.dranero.android.crs.model.welnono

data class FieldModelItem(
  val id: Long,
  val placeholder: String,
  val hint: String?,
  val title: String?,
  val subCategoryId: Long,
  val type: String,
  val position: Int,
  val options: OptionModel?,
  val reference: List<Field>?,
  val metadata: MetadataModel?,
  val required: Boolean,
  val agentDescription: String?,
  val isVendorSelector: Boolean,
  val value: String?,
  val hidden: Boolean = false,
)
