package app.profile.callbacks

import app.evnenor.DordeRiaKpisWithTypeModel

object TypeNameSelector : (DordeRiaKpisWithTypeModel) -> Any? {
    override fun invoke(item: DordeRiaKpisWithTypeModel): Any? {
        // Key selector that returns each KPI's typeName.
        return item.typeName
    }
}
