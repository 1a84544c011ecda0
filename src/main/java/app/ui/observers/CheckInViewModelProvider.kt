package app.ui.observers

import org.koin.core.scope.Scope

class CheckInViewModelProvider(
    private val owner: FragmentActivityProvider,
    private val qualifier: Scope,
) : () -> Any {
    /**
     * The owner passed in is the hosting activity, not the fragment.
     */
    override fun invoke(): Any = a2.b_2.c(
        owner(),
        CheckInButtonViewModel::class,
        null,
        null,
        qualifier,
    )
}
