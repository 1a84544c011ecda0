/*
 * A TelemetrySink implementation whose body adds nothing of its own.
 */
package app.telemetry

import app.toggle.TelemetrySink

class NullTelemetry : TelemetrySink {

}
