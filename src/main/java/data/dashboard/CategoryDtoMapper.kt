package data.dashboard

import app.dashboard2.CategoryModel

/**
 * PT: Converte para domínio
 * EN: Maps to domain
 */
fun CategoryDto.toModel(pillarId: String = ""): CategoryModel = CategoryModel(
  id = id,
  name = name,
  order = order,
  chartType = chartType,
  pillarId = pillarId
)
