/*
 * Selector returning a KPI's type name, which may be null.
 */
package app.callbacks

import app.evnenor.DordeRiaKpisModel

object TypeNameSelector : (DordeRiaKpisModel) -> String? {
    override fun invoke(kpi: DordeRiaKpisModel): String? {
        return kpi.typeName
    }
}
