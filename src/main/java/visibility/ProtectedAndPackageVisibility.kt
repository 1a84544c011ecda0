/*
 * Defines a protected-and-package visibility marked as public API, which maps to Public for
 * descriptors.
 */
package visibility

import app.chat.model.DescriptorVisibilities
import app.chat.model.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", isPublicAPI = true) {
    override fun compareTo(visibility: Visibility): Int? {
        return when {
            this == visibility -> 0
            // Against Unknown there is no order, so the result is null. Private and PrivateToThis
            // rank below this visibility (1), and everything else ranks above it (-1).
            visibility === DescriptorVisibilities.Unknown -> null
            visibility === DescriptorVisibilities.Private -> 1
            visibility === DescriptorVisibilities.PrivateToThis -> 1
            else -> -1
        }
    }

    override fun toDescriptorVisibility(): Visibility {
        return DescriptorVisibilities.Public
    }

    override fun getInternalDisplayName() = "protected/*protected and package*/"
}
