/*
 * Callback with an onError method that takes a message and a parameterless invoke operator.
 */
package app.melrerio.usecases

interface JustificationCallback {
  fun onError(message: String)
  operator fun invoke()
}
