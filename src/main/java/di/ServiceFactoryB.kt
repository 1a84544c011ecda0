package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.garlevel.GarleVel
import app.toggle.ToggleState

/**
 * Built from scope.androidContext() plus ToggleState; a missing ToggleState fails the cast.
 */
object ServiceFactoryB : (i_2, a_2) -> GarleVel {
    override fun invoke(scope: i_2, parameters: a_2): GarleVel = GarleVel(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
