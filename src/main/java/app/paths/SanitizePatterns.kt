/*
 * Pattern matching one character that is neither a letter nor a digit.
 */
package app.paths

import text.RegexPattern

object SanitizePatterns {
  val nonAlphanumericPattern = RegexPattern("[^\\p{L}\\p{Digit}]")
}
