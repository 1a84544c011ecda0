/*
 * Selector that returns typeName as a sort key, suitable for compareBy when ordering KPI items by
 * type.
 */
package app.profile.callbacks

import app.evnenor.DordeRiaKpisWithTypeModel

object TypeNameSelector : (DordeRiaKpisWithTypeModel) -> Comparable<*>? {
    override fun invoke(item: DordeRiaKpisWithTypeModel): Comparable<*>? {
        return item.typeName
    }
}
