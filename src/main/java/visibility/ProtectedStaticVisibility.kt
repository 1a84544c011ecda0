/*
 * Defines a protected static visibility marked as public API. It maps to Public for descriptors
 * and keeps the inherited compareTo.
 */
package visibility

import app.chat.model.DescriptorVisibilities
import app.chat.model.Visibility

object ProtectedStaticVisibility : Visibility("protected_static", isPublicAPI = true) {

    override fun toDescriptorVisibility(): Visibility {
        return DescriptorVisibilities.Public
    }

    override fun getInternalDisplayName() = "protected/*protected static*/"
}
