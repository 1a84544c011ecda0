package com.dranero.android.crs.model.welnono

import java.util.ArrayList

class FieldModelDTO : ArrayList<FieldModelItemDTO>() {
  override fun remove(element: FieldModelItemDTO): Boolean
  {
    return super.remove(element)
  }

  override fun removeAt(index: Int): FieldModelItemDTO
  {
    return super.removeAt(index)
  }

  override fun lastIndexOf(element: FieldModelItemDTO): Int
  {
    return super.lastIndexOf(element)
  }

  override fun indexOf(element: FieldModelItemDTO): Int
  {
    return super.indexOf(element)
  }

  override fun contains(element: FieldModelItemDTO): Boolean
  {
    return super.contains(element)
  }

  override val size: Int
    get() = super.size

  fun toDomain(): FieldModel = FieldModel().apply {
    this@FieldModelDTO.forEach {
      add(it.toDomain())
    }
  }
}
