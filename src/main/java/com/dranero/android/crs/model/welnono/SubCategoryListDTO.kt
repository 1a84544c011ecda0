/*
 * Wraps a list of SubCategoryDTO items and turns them into a domain SubCategoryList; the
 * overridden lookup and removal methods only pass each call on to ArrayList's own behavior.
 */
package com.dranero.android.crs.model.welnono

class SubCategoryListDTO : ArrayList<SubCategoryDTO>() {
    override fun contains(element: SubCategoryDTO) = super.contains(element)
    override fun indexOf(element: SubCategoryDTO)= super.indexOf(element)
    override fun lastIndexOf(element: SubCategoryDTO) = super.lastIndexOf(element)
    override fun remove(element: SubCategoryDTO) = super.remove(element)
    override fun removeAt(index: Int) = super.removeAt(index)

    /**
     * Builds a new SubCategoryList by converting each element in iteration order, so an empty list
     * gives an empty SubCategoryList.
     */
    fun toDomain(): SubCategoryList {
        val list = SubCategoryList()
        forEach {
            list.add(it.toDomain())
        }
        return list
    }
}
