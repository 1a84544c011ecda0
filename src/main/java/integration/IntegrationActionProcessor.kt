/*
 * Turns conversation message events into config actions: a fetch request loads remote config and
 * maps it, an already fetched config is wrapped directly, and other events are ignored. Both paths
 * produce ConfigLoaded carrying the ConversationConfig given at construction. Fetching runs on the
 * dispatcher of a DefaultConfigSource that the processor builds for itself.
 */
package integration

import app.chat.kit.ConversationConfig
import app.chat.kit.ConversationResult
import app.conversationkit.store.ActionProcessor
import app.conversationkit.store.ActionResult
import app.conversationkit.store.ConfigSource
import app.conversationkit.store.MessageEvent
import app.dispatchers.DefaultConfigSource
import app.helpers.ConfigMapper
import app.error2.RequestException
import oblanex.ConfigHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class IntegrationActionProcessor(
    private val conversationKitSettings: ConversationConfig,
    private val configHolder: ConfigHolder,
) : ActionProcessor {
    override suspend fun process(event: MessageEvent): ActionResult {

        return when (event) {
            MessageEvent.FetchConfig -> getConfig()
            is MessageEvent.ConfigFetched -> {
                // The event already carries a config, so it is wrapped as Success without fetching
                // or mapping.
                val result = ConversationResult.Success(event.config)
                ActionResult.ConfigLoaded(conversationKitSettings, result)
            }
            else -> {
                ActionResult.Ignored
            }
        }
    }

    /**
     * Rethrows only cancellation: every other failure, including non-request errors, becomes ConfigLoaded with
     * Failure.
     */
    suspend fun getConfig(): ActionResult {
        return try {
            // The fetch runs on the config source's dispatcher, and its result comes back to the
            // caller's context.
            val configModel = withContext(configSource.dispatcher) {
                configHolder.fetcher.fetch(configHolder.url)
            }

            val config = ConfigMapper.toConversationKitConfig(configModel)
            ActionResult.ConfigLoaded(
                result = ConversationResult.Success(config),
                conversationConfig = conversationKitSettings,
            )
        } catch (e: RequestException) {
            ActionResult.ConfigLoaded(
                result = ConversationResult.Failure(e),
                conversationConfig = conversationKitSettings,
            )
        } catch (e: CancellationException) {
            // Must stay ahead of the Throwable clause; otherwise a cancelled fetch would be
            // reported as a Failure instead of cancelling the coroutine.
            throw e
        } catch (t: Throwable) {
            ActionResult.ConfigLoaded(
                result = ConversationResult.Failure(t),
                conversationConfig = conversationKitSettings,
            )
        }
    }

    /**
     * Initialised during construction even though it is declared below getConfig, so it is ready
     * before any fetch.
     */
    private val configSource: ConfigSource = DefaultConfigSource()
}
