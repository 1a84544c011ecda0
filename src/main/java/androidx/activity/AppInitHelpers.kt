/*
 * Gathers unrelated static helpers and a few interface callbacks on one object. Most reflection
 * helpers go through findMethod or findField, which search a class and then its superclasses for a
 * declared member, make it accessible, and throw xz.d0_2 when nothing matches. invokeMethod,
 * invokeArrayMethod and invokeIsDexOptNeeded also wrap any failure of the call itself in xz.d0_2.
 * The view helpers act only on a background that is an f_2, and refreshShadowElevation feeds
 * updateShadowElevation. The callbacks d and e both write the flags on me0.a_2.a(), so whichever
 * runs last decides their values.
 */
package androidx.activity

import android.app.Application
import android.content.IntentFilter
import android.view.View
import app.helpers.NotificationHelper
import com.priratra.beesforce.R
import com.google.android.gms.internal.measurement.ua_2
import com.instabug.library.networkv2.RequestResponse
import app.helpers.h0_2
import app.helpers.l1_2
import mz.d_2
import mz.f_2
import mz.h_2
import notification.NotificationClickReceiver
import app.model2.PermissionAction
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable
import java.lang.Float.floatToIntBits
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Of the five overrides, a and b do nothing useful, d and e handle the failure and success of a
 * response, and zza delegates to ua_2.
 */
class AppInitHelpers() :
    aw.k_2,
    nc0.b_2.b_3, l1_2, pv.a_2 {

    companion object {
        /**
         * Created eagerly with the companion, but the public constructor still allows other
         * instances.
         */
        @JvmField
        val instance: AppInitHelpers = AppInitHelpers()

        /**
         * Each array lists attribute resource ids in a fixed order, so reordering entries changes
         * the position of every later id.
         */
        @JvmField
        val Checkbox = intArrayOf(R.attr.beesHeight, R.attr.beesWidth, R.attr.dotFadeTime, R.attr.dotRadius, R.attr.numberOfDots)

        @JvmField
        val Chip = intArrayOf(R.attr.csb_description, R.attr.csb_has_new_message, R.attr.csb_icon, R.attr.csb_is_loading, R.attr.csb_show_separator, R.attr.csb_sub_title, R.attr.csb_title)

        @JvmField
        val ChipAppearance = intArrayOf(R.attr.csb_icon_new_contact_us, R.attr.csb_title_new_contact_us)

        @JvmField
        val ChipGroup = intArrayOf(R.attr.expandable_card_view_isSupervisor, R.attr.expandable_card_view_typeName, R.attr.expandable_card_view_vendorEmail, R.attr.expandable_card_view_vendorName)


        @JvmField
        val ClosingStandMediaFileHelper = intArrayOf(R.attr.cs_state_button, R.attr.cs_state_description, R.attr.cs_state_image, R.attr.cs_state_title)

        @JvmField
        val LottieAnimationView = intArrayOf(R.attr.caddf_addresscomplete, R.attr.caddf_city, R.attr.caddf_complement, R.attr.caddf_concatname, R.attr.caddf_concatnumber, R.attr.caddf_district, R.attr.caddf_id, R.attr.caddf_is_optional, R.attr.caddf_number, R.attr.caddf_state, R.attr.caddf_street, R.attr.caddf_title, R.attr.caddf_zipcode)

        /**
         * Mixes ids from the app's R with one from a library's R class; position in this array,
         * not either R file, sets each entry's index.
         */
        @JvmField
        val LottieDrawable = intArrayOf(R.attr.backgroundColor, R.attr.clickToClose, com.instabug.all.R.attr.icon, R.attr.isError, R.attr.isInformation, R.attr.isSuccess, R.attr.text)

        @JvmField
        val LottieTask = intArrayOf(R.attr.preview_card_completed_on, R.attr.preview_card_delivered_by, R.attr.preview_card_id, R.attr.preview_card_orderStatus, R.attr.preview_card_text_title)

        @JvmField
        val RippleAnimation = intArrayOf(R.attr.caf_component_id, R.attr.caf_description, R.attr.caf_is_optional, R.attr.caf_text, R.attr.caf_title, R.attr.caf_type)

        @JvmField
        val ShapeableImageView = intArrayOf(R.attr.rv_is_optional, R.attr.rv_text, R.attr.rv_title)

        @JvmField
        val CodeView = intArrayOf(R.attr.cdf_hint, R.attr.cdf_isOptional, R.attr.cdf_placeholder, R.attr.cdf_text, R.attr.cdf_title, R.attr.cdf_type)

        @JvmField
        val Styleable = intArrayOf(R.attr.component_id, R.attr.hint, R.attr.isOptional, R.attr.placeholder, R.attr.text, com.instabug.all.R.attr.title, R.attr.type)

        @JvmField
        val TextImageView = intArrayOf(R.attr.ctf_component_id, R.attr.ctf_currency, R.attr.ctf_date_pattern, R.attr.ctf_description, R.attr.ctf_is_date_picker_enabled, R.attr.ctf_is_optional, R.attr.ctf_mask, R.attr.ctf_maxLength, R.attr.ctf_placeholder, R.attr.ctf_regex_validation, R.attr.ctf_text, R.attr.ctf_title, R.attr.ctf_type)

        @JvmField
        val TypefaceCompatBaseImpl = intArrayOf(R.attr.button_text_state, R.attr.image_state, R.attr.message_state, R.attr.start_in_loading, R.attr.title_state)

        @JvmField
        val UseCompatTextViewDrawableXmlOption = intArrayOf(R.attr.fadeTime, R.attr.numberDots, R.attr.radius)

        /**
         * Empty, so it names no attributes at all.
         */
        @JvmField
        val ViewNoInternet = IntArray(0)

        // Returns the instance remembered by the composer, recreating it when any of the four values changed.
        @JvmStatic
        fun rememberRoundedCornerShapes(composer: i0.g_2): g0.v_2 {
            // Keep the two p calls matched by the two A calls below, closed in reverse order.
            composer.p(795787729)
            val topStart = 6f
            val topEnd = 12f
            val bottomEnd = 8f
            val bottomStart = 8f
            // Each corner value is wrapped in f2.d_2 so it can be handed to B as a key.
            val keys = arrayOf<Any>(
                f2.d_2(topStart),
                f2.d_2(topEnd),
                f2.d_2(bottomEnd),
                f2.d_2(bottomStart),
            )
            composer.p(-3685570)
            // The infix or does not short-circuit, so B is called for all four keys even after one
            // has already reported true.
            var changed = false
            for (key in keys) {
                changed = changed or composer.B(key)
            }
            var shape = composer.q()
            // The shape is rebuilt when any key changed or q returns the i0.g_2.a_2.a sentinel;
            // otherwise the object from q is reused.
            if (changed || shape === i0.g_2.a_2.a) {
                shape = g0.v_2(topStart, topEnd, bottomEnd, bottomStart)
                composer.k(shape)
            }
            composer.A()
            // The cast throws ClassCastException if q returned something other than a g0.v_2 and
            // no rebuild took place.
            val result = shape as g0.v_2
            composer.A()
            return result
        }

        // Packs the bits of both floats into one Long, the first value in the high 32 bits.
        @JvmStatic
        fun packFloatPair(v1: Float, v2: Float): Long =
            (floatToIntBits(v1).toLong() shl 32) or (floatToIntBits(v2).toLong() and 0xFFFFFFFFL)

        /**
         * Same layout as packFloatPair: for 1f and -1f the bits 0x3F800000 and 0xBF800000 give
         * 0x3F800000BF800000. Without the mask, the sign extension of -1f's bits would set the
         * whole high half to ones and erase v1.
         */
        @JvmStatic
        fun packFloatPairAlt(v1: Float, v2: Float): Long =
            (floatToIntBits(v1).toLong() shl 32) or (floatToIntBits(v2).toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // require throws IllegalArgumentException for zero or any negative value, e.g. 0 fails
            // and 1 passes.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        /**
         * Any value other than 0 or 1, negatives included, falls back to the same h_2 type that 0
         * selects.
         */
        @JvmStatic
        fun createDispatcher(identify: Int): h0_2 = when (identify) {
            0 -> h_2()
            1 -> d_2()
            else -> h_2()
        }

        @JvmStatic
        public fun ak0.h_2.d_2.getExtensionOrNull(extension: ak0.h_2.f_2): Any? {
            // j is called only when k returns true for the extension; otherwise the result is null
            // rather than an exception.
            return if (k(extension)) {
                j(extension)
            } else {
                null
            }
        }

        @JvmStatic
        public fun ak0.h_2.d_2.getRepeatedFieldOrNull(
            extension: ak0.h_2.f_2,
            index: Int
        ): Any? {
            o(extension)
            val fields = a_5
            val descriptor = extension.d
            // Only a descriptor whose d flag is true is accepted; any other throws
            // IllegalArgumentException before an index is looked at.
            if (!descriptor.d) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val values = fields.e(descriptor)
            // A null value list counts as size 0, so every index then returns null. With 3 values,
            // index 3 returns null, while index 2 is read and passed through extension.a. A
            // negative index passes this test and fails on the list access.
            return if (index < (if (values == null) 0 else (values as List<*>).size)) {
                o(extension)
                if (!descriptor.d) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                // The values are fetched a second time, and a null here throws
                // IndexOutOfBoundsException instead of returning null.
                val repeatedValues = fields.e(descriptor) ?: throw IndexOutOfBoundsException()
                extension.a(
                    (repeatedValues as List<*>)[index]
                )
            } else {
                null
            }
        }

        @JvmStatic
        fun View.setOnBackPressedDispatcherOwner(
            onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
        ) {
            // Stored as a view tag under this id, so a later call replaces the earlier owner.
            setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun setBackgroundRadius(view: View, radius: Float) {
            (view.background)?.let {
                // Nothing happens when the background is null or is any type other than f_2.
                if (it is f_2) {
                    it.n(radius)
                }
            }
        }

        /**
         * Same f_2 guard as setBackgroundRadius; other backgrounds are left unchanged.
         */
        @JvmStatic
        fun refreshShadowElevation(view: View) {
            (view.background)?.let {
                if (it is f_2) updateShadowElevation(view, it)
            }
        }

        // Sums the elevation of all parent views and stores it on the drawable.
        @JvmStatic
        fun updateShadowElevation(
            view: View,
            drawable: f_2
        ) {
            val overlayProvider = drawable.a.b
            // Skipped entirely unless b is present and its a flag is true, so the stored elevation
            // is then left as it was.
            if (overlayProvider != null && overlayProvider.a) {
                var additionalElevation = 0f
                var v = view.parent
                // The walk ends at the first parent that is not a View. For parents with
                // elevations 4f and 2f the sum is 6f.
                while (v is View) {
                    additionalElevation += d3.s0_2.i_2.i(v)
                    v = v.parent
                }

                // Exact float comparison, so v is called only when the sum differs from the stored
                // value.
                if (drawable.a.m != additionalElevation) {
                    drawable.a.m = additionalElevation
                    drawable.v()
                }
            }
        }

        @JvmStatic
        fun invokeMethod(
            target: Any,
            methodName: String,
            returnType: Class<*>,
            parameterType: Class<*>,
            argument: Serializable?
        ): Any? {
            // Lookup failures from findMethod are thrown outside the try and reach the caller
            // unwrapped.
            val method = findMethod(target.javaClass, methodName, parameterType)
            try {
                // A null result passes cast as null; a result of another type fails cast and is
                // wrapped like any invoke error.
                return returnType.cast(method.invoke(target, argument))
            } catch (e: Exception) {
                throw xz.d0_2(
                    String.format("Failed to invoke method %s on an object of type %s", methodName, target.javaClass),
                    e
                )
            }
        }

        @JvmStatic
        fun invokeArrayMethod(
            target: Any,
            methodName: String,
            firstParameterType: Class<*>,
            firstArgument: ArrayList<*>?,
            file: File?,
            secondParameterType: Class<*>,
            secondArgument: ArrayList<*>?
        ): Any? {
            // The middle parameter is always File, so a matching method must declare exactly File
            // in that position.
            val method = findMethod(target.javaClass, methodName, firstParameterType, File::class.java, secondParameterType)
            try {
                // The result must be an Object array; any other non-null type fails the cast and
                // is wrapped in xz.d0_2.
                return Array<Any>::class.java.cast(method.invoke(target, firstArgument, file, secondArgument))
            } catch (e: Exception) {
                throw xz.d0_2(
                    String.format("Failed to invoke method %s on an object of type %s", methodName, target.javaClass),
                    e
                )
            }
        }

        @JvmStatic
        fun invokeIsDexOptNeeded(type: Class<*>, path: String?): Any? {
            // Looked up with a single String parameter and called with a null receiver, so it must
            // be a static method.
            val method = findMethod(type, "isDexOptNeeded", String::class.java)
            try {
                // The result is cast to the boxed Boolean type, so a null return comes back as
                // null.
                return Boolean::class.javaObjectType.cast(method.invoke(null, path))
            } catch (e: Exception) {
                throw xz.d0_2(
                    String.format("Failed to invoke static method %s on type %s", "isDexOptNeeded", type),
                    e
                )
            }
        }

        // Looks the field up on the object's class and its superclasses.
        @JvmStatic
        fun findField(target: Any, fieldName: String): Field {
            var type: Class<*>? = target.javaClass
            while (type != null) {
                try {
                    val declaredField = type.getDeclaredField(fieldName)
                    // Private and protected fields are included because only declared fields are
                    // searched and each is made accessible.
                    if (!declaredField.isAccessible) {
                        declaredField.isAccessible = true
                    }
                    return declaredField
                } catch (e: NoSuchFieldException) {
                    // A field in a subclass hides a same-named field in a superclass, because the
                    // nearest class is checked first.
                    type = type.superclass
                }
            }
            // Reached once the search passes the top of the hierarchy and the superclass is null.
            throw xz.d0_2(
                String.format(
                    "Failed to find a field named %s on an object of instance %s",
                    fieldName,
                    target.javaClass.name
                )
            )
        }

        // Looks the method up on the given class and its superclasses.
        @JvmStatic
        fun findMethod(type: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method {
            var current: Class<*>? = type
            while (current != null) {
                try {
                    // getDeclaredMethod matches parameter types exactly, so a method declared with
                    // a supertype parameter is not found by passing a subtype.
                    val declaredMethod = current.getDeclaredMethod(methodName, *parameterTypes)
                    if (!declaredMethod.isAccessible) {
                        declaredMethod.isAccessible = true
                    }
                    return declaredMethod
                } catch (e: NoSuchMethodException) {
                    // Continues to the superclass on a miss; the first class that declares a match
                    // wins.
                    current = current.superclass
                }
            }
            throw xz.d0_2(
                String.format(
                    "Could not find a method named %s with parameters %s in type %s",
                    methodName,
                    parameterTypes.asList(),
                    type
                )
            )
        }
    }

    /**
     * Writes nothing for any key.
     */
    override fun a(key: kv.f_2, writer: nv.g_2) {}

    /**
     * Returns null for every key.
     */
    override fun b(key: kv.f_2): File? {
        return null
    }

    override fun d(error: Any?) {
        // Any argument that is not a Throwable makes this cast throw ClassCastException before the
        // flags are touched.
        error as Throwable

        // Only FileNotFoundException gets the fixed message; any other error's text is put into
        // the log line.
        val errorMessage = when (error) {
            is FileNotFoundException -> "Couldn't find this app on playstore"
            else -> "checkingIsLiveApp got error: $error"
        }
        v70.e_2.G("IBG-Surveys", errorMessage)
        // On failure flag a is cleared and c is set, so c ends up true after either callback.
        me0.a_2.a().a = false
        me0.a_2.a().c = true
    }

    override fun e(response: Any?) {
        response as RequestResponse

        // Logs the response code under the simple name of g6.e_2.
        v70.e_2.F(
            g6.e_2::class.java.simpleName,
            "checkingIsLiveApp succeeded, Response code: " + response.responseCode
        )
        me0.a_2.a().c = true
        // Only code 200 sets a to true; 204 or 304, for example, leave it false.
        me0.a_2.a().a = response.responseCode == 200
    }

    /**
     * Returns whatever q yields on the object from ua_2.b.zza().
     */
    override fun zza(): Any? {
        return ua_2.b.zza().q()
    }
}
