package app.di11

/**
 * Holds the TaskHistoryDetailViewModel binding from SyviRelModuleDefinition.
 */
val syviRelModule: mm0.a_2 = cy.b_2.p(SyviRelModuleDefinition)
