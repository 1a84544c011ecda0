/*
 * Connection contract with just connect and disconnect operations.
 */
package messaging

interface FayeConnection {
    fun disconnect()
    fun connect()
}
