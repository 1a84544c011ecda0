package app.conversationkit.store

import com.squareup.moshi.JsonAdapter as o_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as b0_2
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory as b_2
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as c_2
import java.io.IOException
import app.conversationkit.serialization.Serializer
import app.message.FieldType
import app.message.MessageActionType
import app.message.MessageContentType
import okio.Buffer as e_2
import okio.BufferedSink
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent

class JsonConverter : Serializer {
    private val moshi: b0_2 =
        b0_2.Builder().run {
            // Each subtype is paired with its enum constant's name as a string. Renaming a
            // constant changes the string tied to that subtype.
            a(
                b_2.of(MessageContent::class.java, "type")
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
                b_2.of(Field::class.java, "type")
                    .c(Field.Text::class.java, FieldType.TEXT.name)
                    .c(Field.Email::class.java, FieldType.EMAIL.name)
                    .c(Field.Select::class.java, FieldType.SELECT.name),
            )
            a(
                b_2.of(MessageAction::class.java, "type")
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
            b(c_2())
            build()
        }

    override fun <T> fromJson(
        type: Class<*>,
        source: String,
    ): T? {
        return try {
            // The generic cast is unchecked because T is erased. A wrong T fails later, at the
            // caller.
            moshi.a(type).b(source) as T?
        } catch (e: java.lang.Exception) {
            // Any parse or mapping failure gives null, so callers cannot tell bad input from a
            // JSON null.
            null
        }
    }

    override fun toJson(
        type: Class<*>,
        content: Any?,
    ): String {
        val adapter: o_2<Any?> = moshi.a(type)
        val buffer = e_2()
        try {
            adapter.e(v_2(buffer), content)
        } catch (e: IOException) {
            // An IOException here is treated as impossible and becomes an AssertionError. Other
            // exceptions pass through unchanged.
            throw AssertionError(e)
        }
        return buffer.G()
    }
}

// The calls above keep the library's shortened member names; each one is the Moshi or okio member
// it names.
private fun b0_2.Builder.a(factory: o_2.Factory) = add(factory)

private fun b0_2.Builder.b(factory: o_2.Factory) = addLast(factory)

private fun <T> b_2<T>.c(subtype: Class<out T>, label: String) = withSubtype(subtype, label)

private fun b0_2.a(type: Class<*>): o_2<Any?> = adapter<Any?>(type as java.lang.reflect.Type)

private fun <T> o_2<T>.b(source: String): T? = fromJson(source)

private fun <T> o_2<T>.e(writer: JsonWriter, value: T) = toJson(writer, value)

private fun v_2(sink: BufferedSink): JsonWriter = JsonWriter.of(sink)

private fun e_2.G(): String = readUtf8()
