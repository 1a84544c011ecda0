/*
 * Runs a one-second CountDownTimer toward an absolute epoch-millisecond deadline and reports the
 * remaining minutes and a percentage through abstract hooks. A subclass supplies the hooks, then
 * sets durationMinutes and the finish callback before calling startCountDown. A private flag makes
 * the finish callback run at most once per instance. A companion helper turns a count of seconds
 * into display text.
 */
package app.timer

import android.os.CountDownTimer
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit

abstract class CountDownHelper {

    var timer: CountDownTimer? = null
    /**
     * Must be set before startCountDown runs, or invoking it throws.
     */
    lateinit var finishCountDownTimerCallback: () -> Unit
    private var isFinished = false

    /**
     *  Duration in minutes
     */
    /** The progress value of a full bar. */
    var maxProgress = 100

    /**
     * The total length that progress percentages are measured against.
     */
    var durationMinutes = 0
    var remainingSeconds: Long = 0

    fun startCountDown(toFinishAt: Long) {
        // A deadline already in the past gives a zero or negative value, which skips the timer.
        val progressInMillis = Duration.between(Instant.now(), Instant.ofEpochMilli(toFinishAt)).toMillis()
        // Cancelling first means restarting never leaves two timers ticking.
        timer?.cancel()
        if (progressInMillis > 0) {
            timer = object: CountDownTimer(progressInMillis, 1000) {
                override fun onFinish() {
                    if (!isFinished) {
                        isFinished = true
                        finishCountDownTimerCallback.invoke()
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    val secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    remainingSeconds = secondsUntilFinished
                    // Redondeo hacia arriba
                    val minutesUntilFinished = ((remainingSeconds + 60L - 1) / 60L).toInt()
                    // This is the percentage of time left: with 5 minutes set and 150,000 ms left
                    // it gives 50.
                    val elapsed = (millisUntilFinished * 100 / TimeUnit.MINUTES.toMillis(durationMinutes.toLong())).toInt()
                    updateProgress(elapsed)
                    updateRemainingText(minutesUntilFinished.toString())

                    // Floor rounding of seconds can reach zero before onFinish fires, so finishing
                    // is triggered here, and the flag stops a second callback.
                    if (remainingSeconds == 0L) onFinish()
                }
            }.start()
        } else if (!isFinished) {
            isFinished = true
            finishCountDownTimerCallback.invoke()
        }
    }

    abstract fun updateProgress(progress: Int)

    abstract fun updateRemainingText(minutes: String)

    companion object {
        fun formatTime(
                progressText: String,
                minutesDivider: String?,
                minText: String?
        ): String {
            return try {
                val intMinutes = progressText.toInt()
                // The input is treated as seconds: "125" gives 2 minutes and "05", shown as 2, the
                // divider, then 05.
                val realMinutes: Int = intMinutes / 60
                var seconds = (intMinutes % 60).toString()
                if (seconds.length == 1) seconds = "0$seconds"
                // Under one minute, only the seconds and minText show, so "45" gives "45 "
                // followed by minText.
                if (realMinutes > 0) realMinutes.toString() + minutesDivider + seconds else "$seconds $minText"
            } catch (e: NumberFormatException) {
                // Text that is not an integer is returned unchanged.
                progressText
            }
        }
    }
}
