/*
 * Maps indicator entities to models, and a null period stays null.
 */
package app.kpi

import app.dashboard2.IndicatorModel

fun IndicatorEntity.toModel() = IndicatorModel(this.month?.toModel(), this.yesterday?.toModel())
