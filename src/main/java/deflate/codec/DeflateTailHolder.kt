package deflate.codec

import okio.h_2

/** Trailing bytes of a DEFLATE sync flush. */
object DeflateTailHolder {
    /**
     * Created once, when DeflateTailHolder is first accessed, and shared by all callers.
     */
    val deflateTail: h_2 = h_2.a_2.b("000000ffff")
}
