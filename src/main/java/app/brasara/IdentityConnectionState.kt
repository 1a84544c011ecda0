package app.brasara

/**
 * Returns the same config instance unchanged, so it works as a no-op transform.
 */
object IdentityConnectionState : (BrasaRaConfig) -> BrasaRaConfig {
    override fun invoke(brasaRaConfig: BrasaRaConfig) = brasaRaConfig
}
