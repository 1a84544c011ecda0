/*
 * Contract for a cleanup action called like a function.
 */
package app.taskphoto3

interface UnfinishedTasksCleaner {
    operator fun invoke()
}
