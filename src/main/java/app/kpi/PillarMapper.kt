/*
 * Copies a pillar entity's id, name and order into a model.
 */
package app.kpi

import app.dashboard2.PillarModel

fun PillarEntity.toModel() = PillarModel(this.id, this.name, this.order)
