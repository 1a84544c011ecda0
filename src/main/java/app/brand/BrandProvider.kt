/*
 * Contract for choosing a ProviderFlag, called directly as a function through invoke.
 */
package app.brand

import app.drawable.ProviderFlag

interface BrandProvider {
    operator fun invoke(): ProviderFlag
}
