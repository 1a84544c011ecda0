/*
 * Singleton function that returns the ComposerConfig it gets, unchanged.
 */
package composer

internal object ConfigIdentityFunction : Function1<ComposerConfig, ComposerConfig> {
    override fun invoke(
        config: ComposerConfig
    ): ComposerConfig {
        return config
    }
}
