package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garlevel.GarleVel
import app.toggle.ToggleState

/**
 * Built from scope.androidContext() plus ToggleState; a missing ToggleState fails the cast.
 */
object ServiceFactoryB : (Scope, ParametersHolder) -> GarleVel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GarleVel = GarleVel(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
