/*
 * Records action strings, returns them as one String, and clears them.
 */
package actions

interface ActionRegistry {
    fun clearRegisters()
    fun getRegisteredActions(): String
    fun registerAction(action: String)
}
