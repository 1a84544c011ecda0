/*
 * Identity function over StateHolder that returns the same holder unchanged.
 */
package app.state

object StateIdentity : (StateHolder) -> StateHolder {
    override fun invoke(holder: StateHolder): StateHolder = holder
}
