/*
 * A TextCellConfig transform that returns the config it receives unchanged.
 */
package textcell

internal object IdentityTransform : (TextCellConfig) -> TextCellConfig {
    override fun invoke(config: TextCellConfig): TextCellConfig {
        return config
    }
}
