/*
 * Internal StateHolder built from a SessionBundle and a DispatcherConfig.
 */
package app.state2

import app.chat.di.DispatcherConfig
import session.SessionBundle

internal class StateHolderImpl(
    sessionBundle: SessionBundle,
    dispatcherConfig: DispatcherConfig
) : StateHolder
