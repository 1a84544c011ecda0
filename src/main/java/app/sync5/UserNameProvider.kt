/*
 * Callable contract that returns a user name, or null when none is found.
 */
package app.sync5

interface UserNameProvider {

	operator fun invoke(): String?
}
