package app.di11

/**
 * Holds the bindings declared in DordeRiaModuleDefinition.
 */
val dordeRiaModule: mm0.a_2 =
    cy.b_2.p(DordeRiaModuleDefinition)
