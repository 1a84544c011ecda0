/*
 * Adds a blocking submit to the single-thread named executor, so the caller waits until the task's
 * result is ready.
 */
package executor

import tasks.Task
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * 该执行器用专门用于线程阻塞执行任务
 */
open class BlockingThreadPoolExecutor(identifier: String, keepAliveTime: Long, unit: TimeUnit, workQueue: BlockingQueue<Runnable>, threadFactory: ThreadFactory) :
    NamedThreadPoolExecutor(identifier, keepAliveTime, unit, workQueue, threadFactory) {

    /**
     * Returns null if the task fails with ExecutionException or the wait is interrupted, and the
     * interrupt flag is restored in the second case. Calling this from a task on this executor
     * blocks its only worker.
     */
    open fun <T> submitAndGet(task: Task<T>?): T? {
        var result: T? = null
        try {
            result = submit(TaskCallable(task)).get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            e.printStackTrace()
        }
        return result
    }
}
