package data.dashboard

import app.dashboard2.PeriodModel

/**
 * PT: Converte para domínio
 * EN: Maps to domain
 */
fun PeriodDto.toModel(): PeriodModel = PeriodModel(
  actual = actual,
  target = target,
  trend = trend,
  dailyAverageTarget = dailyAverageTarget
)
