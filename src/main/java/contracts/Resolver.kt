/*
 * Declares a contract that turns a Descriptor into a Resolution.Result.
 */
package contracts

import app.descriptor.Descriptor
import resolution.Resolution

interface Resolver {
    fun resolve(descriptor: Descriptor): Resolution.Result
}
