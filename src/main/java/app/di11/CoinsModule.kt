package app.di11

/**
 * Holds the bindings declared in CoinsModuleDefinition.
 */
val coinsModule: mm0.a_2 = cy.b_2.p(CoinsModuleDefinition)
