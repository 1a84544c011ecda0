/*
 * A list of FieldModelItem whose overrides all just forward to ArrayList, so it behaves like a
 * plain ArrayList and data-class equality decides remove, indexOf and contains.
 */
package com.dranero.android.crs.model.welnono

import java.util.ArrayList

class FieldModel : ArrayList<FieldModelItem>() {
  override fun remove(element: FieldModelItem): Boolean
  {
    return super.remove(element)
  }

  override fun removeAt(index: Int): FieldModelItem
  {
    return super.removeAt(index)
  }

  override fun lastIndexOf(element: FieldModelItem): Int
  {
    return super.lastIndexOf(element)
  }

  override fun indexOf(element: FieldModelItem): Int
  {
    return super.indexOf(element)
  }

  override fun contains(element: FieldModelItem): Boolean
  {
    return super.contains(element)
  }

  override val size: Int
    get() = super.size
}
