package builders

import retrofit2.Retrofit

/** A Retrofit builder on a base URL; the caller adds the client. */
object RetrofitBuilders {
    @JvmStatic
    fun newBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)

    @JvmStatic
    fun forBaseUrl(baseUrl: String): Retrofit.Builder = newBuilder(baseUrl)
}
