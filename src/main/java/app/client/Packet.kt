/*
 * Packet is an immutable string that is created only through its Builder, and value must be set
 * before build.
 */
package app.client

class Packet private constructor(val value: String) {
    class Builder {
        lateinit var value: String

        fun build() = Packet(value)
    }
}
