package data.dashboard

import app.dashboard2.PillarFullModel
import app.dashboard2.PillarModel

/**
 * PT: Converte para modelo completo (inclui categories)
 * EN: Maps to full model (includes categories)
 */
fun PillarDto.toFullModel(): PillarFullModel = PillarFullModel(
  id = id,
  name = name,
  order = order,
  categories = categories.map { c -> c.toModel(pillarId = id) }
)

/**
 * PT: Converte para modelo resumido (sem categories)
 * EN: Maps to summary model (without categories)
 */
fun PillarDto.toModel(): PillarModel = PillarModel(
  id = id,
  name = name,
  order = order
)
