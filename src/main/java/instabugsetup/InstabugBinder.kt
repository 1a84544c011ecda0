package instabugsetup

import instabug.InstabugManager

/**
 * Built by InstabugInitializer at start: starts the reporting SDK and applies its settings.
 */
internal class InstabugBinder(
    instabugManager: InstabugManager,
) {

    init {
        instabugManager.start()
        instabugManager.configure()
    }
}
