package ssl.platform

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.internal.platform.android.AndroidSocketAdapter

/**
 * Only the socket class is handed to the parent; the factory and parameter classes are accepted but not kept.
 */
class SslSocketPlatform(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramsClass: Class<*>,
) : AndroidSocketAdapter(sslSocketClass)
