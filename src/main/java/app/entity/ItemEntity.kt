/*
 * One order line holding an optional name, a price, a quantity and a stored total.
 */
package app.entity

data class ItemEntity (
    val name:String?,
    val price:Double,
    val quantity:Long,
    val total:Double
        )
