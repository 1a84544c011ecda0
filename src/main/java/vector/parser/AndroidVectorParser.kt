package vector.parser

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser
import t2.c_2
import t2.k_2

/**
 * Reads typed vector attributes through k_2 helpers. Each read ORs the changing-configuration
 * flags of the TypedArray involved into config, so that field gathers every configuration change
 * the parsed values depend on. Equality and hashing use both the parser and config.
 */
class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    /**
     * A bit set that starts empty and only gains bits, since every update is a bitwise OR.
     */
    var config: Int = 0

    fun getInt(
        typedArray: TypedArray,
        parserName: String,
        resourceId: Int,
        defValue: Int
    ): Int {
        // Each getter returns the value it read unchanged and then merges the array's flags. For
        // example, config 0x1 with flags 0x4 becomes 0x5.
        return k_2.d(typedArray, xmlParser, parserName, resourceId, defValue).also {
            config = config or typedArray.changingConfigurations
        }
    }

    fun getFloat(
        typedArray: TypedArray,
        parserName: String,
        resourceId: Int,
        defValue: Float
    ): Float {
        return k_2.c(typedArray, xmlParser, parserName, resourceId, defValue).also {
            config = config or typedArray.changingConfigurations
        }
    }

    fun getComplexColor(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        parserName: String,
        resourceId: Int
    ): c_2 {
        return k_2.b(typedArray, xmlParser, theme, parserName, resourceId).also {
            config = config or typedArray.changingConfigurations
        }
    }

    fun getString(typedArray: TypedArray, resourceId: Int): String? {
        return typedArray.getString(resourceId).also {
            config = config or typedArray.changingConfigurations
        }
    }

    fun obtainAttributes2(
        resources: Resources,
        theme: Resources.Theme?,
        set: AttributeSet?,
        attrs: IntArray
    ): TypedArray {
        // Here the flags come from the newly obtained array itself rather than from an array
        // passed in.
        return k_2.f(resources, theme, set, attrs).also {
            config = config or it.changingConfigurations
        }
    }

    // Accumulates the configuration flags the parsed values depend on.
    fun updateConfig(resConfig: Int) {
        config = resConfig or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, so equal instances hash alike.
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
