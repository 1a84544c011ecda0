/*
 * Returns the user's vendor id from UserRepository on every invocation.
 */
package sync5

import repository.UserRepository

class VendorIdProvider(private val userRepository: UserRepository) : VendorIdSupplier {
    override fun invoke(): String {
        return userRepository.getVendorId()
    }
}
