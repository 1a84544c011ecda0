package app.profile.callbacks

import app.evnenor.DordeRiaKpisWithTypeModel

object WeightPercentNegator : (DordeRiaKpisWithTypeModel) -> Any? {
    override fun invoke(item: DordeRiaKpisWithTypeModel): Any? {
        // Negated so an ascending sort on this key puts the largest weights first.
        return -item.weightPercent
    }
}
