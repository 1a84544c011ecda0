/*
 * Declares the single start entry point that BatteryMonitor implements.
 */
package battery

interface BatteryMonitorStarter {
    fun start()
}
