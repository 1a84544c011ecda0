/*
 * Wraps the scope's ScaleSource binding in a CheckInGardeRexValidator, and ignores the parameters.
 */
package app.di6

import app.offline.usecase.CheckInGardeRexValidator
import app.toggle.ScaleSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If no ScaleSource binding exists, this lambda fails.
 */
internal val ConfigRepositoryFactory: (Scope, ParametersHolder) -> CheckInGardeRexValidator =
    { s, _ ->
        CheckInGardeRexValidator(
            s.get<ScaleSource>(),
        )
    }
