/*
 * Selector that returns the negated weightPercent, so an ascending sort puts the highest weight
 * first.
 */
package app.profile.callbacks

import app.evnenor.DordeRiaKpisWithTypeModel

object WeightPercentNegator : (DordeRiaKpisWithTypeModel) -> Comparable<*>? {
    override fun invoke(item: DordeRiaKpisWithTypeModel): Comparable<*>? {
        return -item.weightPercent
    }
}
