package di

object UrlModule {
    /**
     * Holds only the base URL binding, separate from ApiModules.
     */
    val module: mm0.a_2 = cy.b_2.p(BaseUrlModuleDefinition)
}
