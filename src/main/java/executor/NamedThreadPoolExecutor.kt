/*
 * Runs tasks on one worker thread and wraps every command in ListenerRunnable. After a task, it
 * tells an optional idle listener the identifier, and it reports errors from that hook instead of
 * throwing them.
 */
package executor

import reporting.ErrorReporter
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class NamedThreadPoolExecutor(identifier: String, keepAliveTime: Long, unit: TimeUnit, workQueue: BlockingQueue<Runnable>, threadFactory: ThreadFactory) : ThreadPoolExecutor(
    1,
    1,
    keepAliveTime,
    unit,
    workQueue,
    threadFactory
) {
    var identifier: String? = identifier

    var idleListener: ThreadPoolListener? = null

    /**
     * Notifies the idle listener once no task is running any more.
     */
    override fun afterExecute(r: Runnable?, t: Throwable?) {
        try {
            super.afterExecute(r, t)
            // The worker running this hook still counts as active, so 1 means no other task is
            // running. Queued tasks are not counted.
            if (activeCount <= 1) {
                idleListener?.onIdle(identifier)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            if (e is OutOfMemoryError) {
                ErrorReporter.reportOutOfMemory(e)
            }
        }
    }

    override fun execute(command: Runnable?) {
        // submit also goes through execute, so submitted tasks get wrapped too.
        super.execute(ListenerRunnable(command))
    }
}
