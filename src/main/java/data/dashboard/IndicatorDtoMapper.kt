package data.dashboard

import app.dashboard2.IndicatorModel

/**
 * PT: Converte para domínio
 * EN: Maps to domain
 */
fun IndicatorDto.toModel(): IndicatorModel = IndicatorModel(
  month = month?.toModel(),
  yesterday = yesterday?.toModel()
)
