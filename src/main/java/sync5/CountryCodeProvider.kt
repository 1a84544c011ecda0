/*
 * Reads the current user's country code from UserRepository on each invocation.
 */
package sync5

import repository.UserRepository

class CountryCodeProvider(private val userRepository: UserRepository) : CountryCodeSupplier {
    override fun invoke(): String {
        return userRepository.getCountry().code
    }
}
