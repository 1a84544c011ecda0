package data.dashboard

import app.dashboard2.SyviRelModel

/**
 * PT: Converte grupo de KPIs por categoria para domínio
 * EN: Maps grouped KPIs by category to domain
 */
fun SyviRelWithCategoryDto.toModel(): List<SyviRelModel> = userKpis.map {
  // Each KPI takes the group's category, since SyviRelDto carries none itself.
  it.toModel(
    category = category
  )
}
