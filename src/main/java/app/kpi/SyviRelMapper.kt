/*
 * Maps KPI relation entities to models, and null indicators remain null.
 */
package app.kpi

import app.dashboard2.SyviRelModel

fun SyviRelEntity.toModel() = SyviRelModel(this.kpiId, this.category, this.name, this.unityOfMeasure, this.indicators?.toModel())
