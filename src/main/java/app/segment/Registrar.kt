/*
 * Contract for attaching a component to a SessionState.
 */
package app.segment

import app.network4.SessionState

interface Registrar {
  fun attach(sessionState: SessionState)
}
