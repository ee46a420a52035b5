package services

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Creates a Retrofit service that reads and writes JSON with the given Gson. */
object ApiServices {
    @JvmStatic
    fun <T> createApiService(gson: Gson, retrofitBuilder: Retrofit.Builder, service: Class<T>): T =
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).build().create(service)
}
