package di

object BaseUrlModuleDefinition : (mm0.a_2) -> Unit {
    override fun invoke(module: mm0.a_2) {
        // Qualified by ApiQualifier.BASE_URL, so lookups of this String must pass the same
        // qualifier.
        val baseUrl = h6.a_2.a(
            im0.a_2(
                pm0.b_2.e,
                String::class,
                com.google.gson.internal.g_2.g(ApiQualifier.BASE_URL),
                BaseUrlProvider,
                im0.c_2.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(baseUrl)
        }
    }
}
