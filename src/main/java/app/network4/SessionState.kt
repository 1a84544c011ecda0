/*
 * Holds mutable bdrId and firebaseToken strings, both starting empty.
 */
package app.network4

class SessionState {
    var bdrId: String = ""
    var firebaseToken: String = ""
}
