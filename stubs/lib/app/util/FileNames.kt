// Stand-in for the Zendesk messaging UI's file name helper (not served by any registry): the last
// path segment of a file's address, without its query.
package app.util

fun extractFileName(url: String): String = url.substringBefore('?').substringAfterLast('/')
