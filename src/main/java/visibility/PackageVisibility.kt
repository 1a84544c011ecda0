/*
 * Defines a package visibility that is not public API. It ranks above Private and PrivateToThis
 * and below every other visibility, including Unknown, and maps to Public for descriptors.
 */
package visibility

import app.chat.model.DescriptorVisibilities
import app.chat.model.Visibility

object PackageVisibility : Visibility("package", isPublicAPI = false) {
    override fun compareTo(visibility: Visibility): Int? {
        return when {
            this === visibility -> 0
            visibility === DescriptorVisibilities.Private ||
                    visibility === DescriptorVisibilities.PrivateToThis -> 1
            else -> -1
        }
    }

    override fun toDescriptorVisibility(): Visibility {
        return DescriptorVisibilities.Public
    }

    override fun getInternalDisplayName() = "public/*package*/"
}
