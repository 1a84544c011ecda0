/*
 * Common contract exposing a string value, implemented by StringValue and TypeKey.
 */
package identifier

interface ValueProvider {
    val value: String
}
