/*
 * Passes each request down the OkHttp chain unchanged and returns its response; the chain must be
 * a RealInterceptorChain.
 */
package app.chat.di

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ForwardingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        return realChain.proceed(request)
    }
}
