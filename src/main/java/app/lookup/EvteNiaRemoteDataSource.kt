/*
 * Serves three lookups from one per-account model, each returning a different projection of it.
 * Each lookup reads an LRU cache first and, on a miss, fetches performance data with the cached
 * token and vendor id, converts it and caches it. The mutex guards the read and the fetch
 * separately, so concurrent misses can each fetch.
 */
package app.lookup

import android.util.LruCache
import app.network.api.PerformanceApi
import app.performance2.toModel
import app.evtenia.EvteNiaModel
import kotlinx.coroutines.sync.Mutex
import auth.cache.AuthCache
import network.retrofit.callbacks.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class EvteNiaRemoteDataSource(val client: PerformanceApi, val authCache: AuthCache) : LookupApi {
	/**
	 * Keyed by account id, it holds at most ten models and evicts the least recently used first.
	 */
	private val modelCache = LruCache<String, EvteNiaModel>(10)
	private val mutex = Mutex()

	override suspend fun fetchItems(accountId: String) = getModel(accountId)
		.map(EvteNiaModel::rewardsHistory)

	/**
	 * single() throws unless exactly one id is given, and that exception is not wrapped in a
	 * Result.
	 */
	override suspend fun fetchItemsByIds(ids: List<String>) = getModel(ids.single())
		.map(EvteNiaModel::valdaTro)

	override suspend fun fetchDetails(accountId: String) = getModel(accountId)
		.map(EvteNiaModel::pocKpis)

	private suspend fun fetchAndCacheModel(accountId: String): Result<EvteNiaModel> {
		mutex.lock()
		return try {
			val response = client.fetchPerformance(accountId, authCache.token, authCache.vendorId)
			val model = response.data.toModel()
			modelCache.put(accountId, model)
			Result.success(model)
		} catch (ex: ApiException) {
			Result.failure(ex)
		} catch (ex: ConnectException) {
			Result.failure(ex)
		} catch (ex: SocketTimeoutException) {
			Result.failure(ex)
		} catch (ex: UnknownHostException) {
			Result.failure(ex)
		} finally {
			mutex.unlock()
		}
	}

	private suspend fun getCachedModel(accountId: String): Result<EvteNiaModel> {
		mutex.lock()
		return try {
			// A miss becomes a failure, which getModel reads as the cue to fetch.
			modelCache[accountId]?.let(Result.Companion::success) ?: Result.failure(Throwable("Not cached"))
		} finally {
			mutex.unlock()
		}
	}

	// Falls back to fetching from the network when the model isn't cached yet.
	private suspend fun getModel(accountId: String) = getCachedModel(accountId)
		.takeIf { it.exceptionOrNull() == null }
		?: runCatching { fetchAndCacheModel(accountId).getOrThrow() }
}
