package com.pelvivio.link.common.features

import app.feature.Feature
import app.feature.FeatureApi
import app.feature.FeatureGateway
import app.loader.DrawableLoader
import app.network2.GsonHolder
import app.preferences.PreferenceStore
import app.util2.ApiResult
import app.util2.map
import com.google.gson.reflect.TypeToken
import network.ResultMapper

/**
 * The agency's feature switches. fetchFeatures asks the backend and keeps the answer in
 * featureRecordsPreference, which the screens read through isFeatureEnabled.
 */
class FeatureRepo(
    private val feature: FeatureApi,
    private val featureRecordsPreference: PreferenceStore,
) : FeatureGateway {

    /** Fetches the features and keeps them; a failure keeps the ones kept before. */
    override suspend fun fetchFeatures(): ApiResult<List<FeatureEntity>> {
        val result = requestFeatureList()
        if (result is ApiResult.Success) {
            featureRecordsPreference.put(KEY_FEATURES, result.data)
        }
        return result
    }

    suspend fun requestFeatureList(): ApiResult<List<FeatureEntity>> =
        try {
            val response = feature.fetchFeatures()
            DrawableLoader.resultListener?.onResult(response)
            ResultMapper.mapResult(response).map { it.records.orEmpty() }
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }

    /** Whether features were ever fetched for this session. */
    override fun isAvailable(): Boolean = featureRecordsPreference.getString(KEY_FEATURES) != null

    override fun isFeatureEnabled(feature: Feature): Boolean =
        cached().any { it.name == feature.key && it.enabled }

    private fun cached(): List<FeatureEntity> {
        val json = featureRecordsPreference.getString(KEY_FEATURES) ?: return emptyList()
        return GsonHolder.gson.fromJson<List<FeatureEntity>>(json, object : TypeToken<List<FeatureEntity>>() {}.type).orEmpty()
    }

    private companion object {
        const val KEY_FEATURES = "KEY_FEATURE_RECORDS"
    }
}
