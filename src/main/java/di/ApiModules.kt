package di

object ApiModules {
    val module: mm0.a_2 = cy.b_2.p(SessionModule)

    /**
     * Built only from ApiServiceModule; the ProfileStore binding lives in module.
     */
    val delayInitModule: mm0.a_2 = cy.b_2.p(ApiServiceModule)
}
