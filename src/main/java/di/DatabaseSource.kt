/*
 * Enumerates three named sources: a base URL, a local datasource and a remote datasource.
 */
package di

enum class DatabaseSource {
    BASE_URL,
    LOCAL_DATASOURCE,
    REMOTE_DATASOURCE
}
