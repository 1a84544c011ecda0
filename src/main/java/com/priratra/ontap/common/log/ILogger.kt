/*
 * Contract for the logging backend that Logger forwards to and LoggerImpl implements.
 */
package com.priratra.ontap.common.log

interface ILogger {
    fun init()
    fun initFeatureFlag(isFeatureFlagDebugOn: Boolean)
    fun d(tag: String, message: String)
    fun e(tag: String?, message: String?, exception: Throwable? = null)
}
