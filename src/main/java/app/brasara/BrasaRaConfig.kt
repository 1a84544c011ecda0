package app.brasara

class BrasaRaConfig(builder: BrasaRaConfigBuilder = BrasaRaConfigBuilder()) {

    /**
     * Read once at construction; changing the builder afterwards does not affect this config.
     */
    val state = builder.state
    val onRetry = builder.onRetry

    class BrasaRaConfigBuilder {
        var onRetry: () -> Unit = DefaultRetryAction
        var state: BrasaRaState = BrasaRaState()

        object DefaultRetryAction : () -> Unit {
            override fun invoke() {}
        }

    }
}
