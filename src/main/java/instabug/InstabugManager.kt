package instabug

/**
 * The in-app reporting SDK's setup, as InstabugInitializer implements it and the view models and
 * the start hold it.
 */
interface InstabugManager {
    fun start()
    fun configure()
    fun showWelcomeMessage()
}
