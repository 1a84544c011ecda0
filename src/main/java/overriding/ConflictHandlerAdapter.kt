/*
 * Routes conflict reports to onConflict. Because reportConflict is final, subclasses handle
 * conflicts only by implementing onConflict.
 */
package overriding

import app.chat.model.CallableMemberDescriptor

/**
 * An adapter of ConflictHandler
 */
abstract class ConflictHandlerAdapter : ConflictHandler() {
    abstract fun onConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    override final fun reportConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {
        onConflict(first, second)
    }
}
