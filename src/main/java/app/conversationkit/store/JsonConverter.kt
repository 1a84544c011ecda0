/*
 * Converts message-model objects to and from JSON strings through one Moshi instance built per
 * converter. Three polymorphic factories map each object's "type" property to a concrete subclass
 * of MessageContent, Field or MessageAction, using enum constant names as labels. Reflection-based
 * Kotlin class adapters handle everything else. fromJson turns every failure into null, while
 * toJson writes into an in-memory okio buffer and reads it back as UTF-8.
 */
package app.conversationkit.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import app.conversationkit.serialization.Serializer
import app.message.FieldType
import app.message.MessageActionType
import app.message.MessageContentType
import okio.Buffer
import okio.BufferedSink
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent

class JsonConverter : Serializer {
    private val moshi: Moshi =
        Moshi.Builder().run {
            // Labels are the enum names, so a Text content serializes as {"type":"TEXT",...} and
            // parsing needs that exact label; an unregistered label fails, which fromJson reports
            // as null.
            a(
                PolymorphicJsonAdapterFactory.of(MessageContent::class.java, "type")
                    .c(
                        MessageContent.Unsupported::class.java,
                        MessageContentType.UNSUPPORTED.name,
                    )
                    .c(MessageContent.Text::class.java, MessageContentType.TEXT.name)
                    .c(MessageContent.Form::class.java, MessageContentType.FORM.name)
                    .c(MessageContent.FormResponse::class.java, MessageContentType.FORM_RESPONSE.name)
                    .c(MessageContent.Carousel::class.java, MessageContentType.CAROUSEL.name)
                    .c(MessageContent.File::class.java, MessageContentType.FILE.name)
                    .c(MessageContent.FileUpload::class.java, MessageContentType.FILE_UPLOAD.name)
                    .c(MessageContent.Image::class.java, MessageContentType.IMAGE.name),
            )
            a(
                PolymorphicJsonAdapterFactory.of(Field::class.java, "type")
                    .c(Field.Text::class.java, FieldType.TEXT.name)
                    .c(Field.Email::class.java, FieldType.EMAIL.name)
                    .c(Field.Select::class.java, FieldType.SELECT.name),
            )
            a(
                PolymorphicJsonAdapterFactory.of(MessageAction::class.java, "type")
                    .c(MessageAction.Buy::class.java, MessageActionType.BUY.name)
                    .c(MessageAction.Link::class.java, MessageActionType.LINK.name)
                    .c(
                        MessageAction.LocationRequest::class.java,
                        MessageActionType.LOCATION_REQUEST.name,
                    )
                    .c(MessageAction.Postback::class.java, MessageActionType.POSTBACK.name)
                    .c(MessageAction.Reply::class.java, MessageActionType.REPLY.name)
                    .c(MessageAction.Share::class.java, MessageActionType.SHARE.name)
                    .c(MessageAction.WebView::class.java, MessageActionType.WEBVIEW.name),
            )
            // Added with addLast so the three polymorphic factories above are consulted before
            // reflective class adapters.
            b(KotlinJsonAdapterFactory())
            build()
        }

    override fun <T> fromJson(
        type: Class<*>,
        source: String,
    ): T? {
        return try {
            // Malformed JSON, an unknown label or a missing required property all end here as
            // null, so callers cannot tell which failure occurred.
            moshi.a(type).b(source) as T?
        } catch (e: java.lang.Exception) {
            null
        }
    }

    override fun toJson(
        type: Class<*>,
        content: Any?,
    ): String {
        // Moshi caches adapters per type, so repeated lookups are cheap.
        val adapter: JsonAdapter<Any?> = moshi.a(type)
        val buffer = Buffer()
        try {
            // An IOException is rethrown as an unchecked AssertionError, but a subtype with no
            // registered label still propagates its own exception.
            adapter.e(v_2(buffer), content)
        } catch (e: IOException) {
            throw AssertionError(e)
        }
        // readUtf8 drains the buffer, returning everything written above.
        return buffer.G()
    }
}

// The calls above keep the library's shortened member names; each one is the Moshi or okio member
// it names.
private fun Moshi.Builder.a(factory: JsonAdapter.Factory) = add(factory)

/**
 * Appends after the factories registered with a, giving them lower priority.
 */
private fun Moshi.Builder.b(factory: JsonAdapter.Factory) = addLast(factory)

/**
 * Registering the same label twice in one factory throws IllegalArgumentException.
 */
private fun <T> PolymorphicJsonAdapterFactory<T>.c(subtype: Class<out T>, label: String) = withSubtype(subtype, label)

/**
 * The adapter is typed Any? so one method serves every class passed in.
 */
private fun Moshi.a(type: Class<*>): JsonAdapter<Any?> = adapter<Any?>(type as java.lang.reflect.Type)

private fun <T> JsonAdapter<T>.b(source: String): T? = fromJson(source)

private fun <T> JsonAdapter<T>.e(writer: JsonWriter, value: T) = toJson(writer, value)

private fun v_2(sink: BufferedSink): JsonWriter = JsonWriter.of(sink)

private fun Buffer.G(): String = readUtf8()
