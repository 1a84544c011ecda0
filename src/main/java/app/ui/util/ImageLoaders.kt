/*
 * Creates the image loader on the first call and keeps it in imageLoader, so later calls return
 * that same instance. The loader shares one HTTP client that carries interceptor, registers SVG,
 * content-URI and an SDK-dependent decoder, and sizes its memory cache from the app's memory
 * class.
 */
package app.ui.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import app.helpers.g0_2
import app.helpers.h0_2
import p5.c_2
import r5.w_2
import w5.l_2
import w5.o_2
import w5.q
import w5.u_2

/**
 * Holds the shared image loader.
 */
object ImageLoaders {

  val interceptor = ImageLoaderInterceptor()
  var imageLoader: o5.f_2? = null

  /** Get (or create) the shared image loader. */
  fun getImageLoader(context: Context): o5.e_2 {
    var loader = imageLoader
    if (loader == null) {
      val builder = o5.e_2.a_2(context)
      // Share a common OkHttpClient, with a disk cache and the shared interceptor, across all requests.
      builder.c = d6.a_2(lazy {
        val clientBuilder = fl0.y_2.a_2()
        clientBuilder.k = d6.h_2.b(context)
        clientBuilder.d.add(interceptor)
        fl0.y_2(clientBuilder)
      })
      val registryBuilder = o5.a_2.a_3()
      val decoders = registryBuilder.d
      // API 28 (P) and newer add r5.n_2; older releases add r5.i_2.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        decoders.add(r5.n_2(context))
      } else {
        decoders.add(r5.i_2())
      }
      // Add support for SVGs.
      decoders.add(w_2(context))
      registryBuilder.a(ContentUriFetcher(context), Uri::class.java)
      builder.d = registryBuilder.c()

      val appContext = builder.a
      // Stays 256 when the ActivityManager lookup fails or anything inside the try throws.
      var memoryClass = 256
      try {
        val manager = r2.a_2.getSystemService(appContext, ActivityManager::class.java)
          ?: throw IllegalStateException("System service of type ${ActivityManager::class.java} was not found.")
        val isLargeHeap = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        // Apps declaring largeHeap use largeMemoryClass, the others memoryClass; both are in
        // megabytes.
        memoryClass = if (isLargeHeap) manager.largeMemoryClass else manager.memoryClass
      } catch (e: Exception) {
        // Keep the default memory class.
      }
      // With memoryClass 256 this is builder.f times 268,435,456 bytes.
      val maxSize = (builder.f * memoryClass * 1024 * 1024).toLong()
      // The whole budget goes to the memory cache; the bitmap pool gets no share.
      val bitmapPoolSize = (maxSize * 0.0).toInt()
      val memoryCacheSize = (maxSize - bitmapPoolSize).toInt()
      // bitmapPoolSize is always 0, so ak.f_2() is always chosen.
      val bitmapPool: p5.a_2 = if (bitmapPoolSize == 0) ak.f_2() else p5.e_2(bitmapPoolSize)
      val weakMemoryCache: u_2 = if (builder.h) o_2() else h0_2.d
      val referenceCounter: c_2 = if (builder.g) p5.g_2(weakMemoryCache, bitmapPool) else p5.d_2.a
      // A positive budget uses l_2; the other branches apply only when the budget comes out at 0
      // or less.
      val strongMemoryCache: q = if (memoryCacheSize > 0) {
        l_2(weakMemoryCache, referenceCounter, memoryCacheSize)
      } else if (weakMemoryCache is o_2) {
        w5.c_2(weakMemoryCache)
      } else {
        g0_2.d
      }
      val memoryCache = w5.k_2(strongMemoryCache, weakMemoryCache, referenceCounter, bitmapPool)
      // builder.c and builder.d were assigned above, so these fallbacks are reached only if those
      // values are null.
      val callFactory = builder.c ?: d6.a_2(lazy(o5.d_2(builder)))
      val registry = builder.d ?: o5.a_2(emptyList(), emptyList(), emptyList(), emptyList())
      loader = o5.f_2(appContext, builder.b, bitmapPool, memoryCache, callFactory, registry, builder.e)
      imageLoader = loader
    }
    return loader
  }
}
