package binders

import com.priratra.ontap.common.log.ILogger

/**
 * Built by LoggerInitializer at start: sets the logger up once.
 */
class LoggerBinder(
    logger: ILogger,
) {

    init {
        logger.init()
    }
}
