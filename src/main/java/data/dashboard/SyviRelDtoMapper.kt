package data.dashboard

import app.dashboard2.SyviRelModel

/**
 * PT: Converte para domínio
 * EN: Maps to domain
 */
fun SyviRelDto.toModel(category: String): SyviRelModel = SyviRelModel(
  kpiId = kpiId,
  category = category,
  name = name,
  unityOfMeasure = unityOfMeasure,
  indicators = indicators?.toModel()
)
