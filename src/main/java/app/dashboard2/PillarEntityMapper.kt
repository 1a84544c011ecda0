/*
 * Converts a PillarModel to a PillarEntity with id, name and order.
 */
package app.dashboard2

import app.kpi.PillarEntity

fun PillarModel.toEntity() = PillarEntity(
    id = this.id,
    name = this.name,
    order = this.order
)
