package overriding

import app.chat.model.DeclarationDescriptor

/**
 * A callback that treats no pair of declarations as matching
 */
object ReturnFalseSecond : (DeclarationDescriptor, DeclarationDescriptor) -> Boolean {

    /**
     * Always returns false, whatever the two declarations are.
     */
    override fun invoke(p1: DeclarationDescriptor, p2: DeclarationDescriptor): Boolean = false
}
