package network.retrofit.callbacks

/** A Retrofit response of any body, as the repositories collect and check them. */
typealias Response = retrofit2.Response<*>
