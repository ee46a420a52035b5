/*
 * Keeps the FeatureApi type in its supertype; FeatureModuleFactory resolves the API through it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.feature

import org.kodein.type.TypeReference

class FeatureApiTypeTokenHolder : TypeReference<FeatureApi>()
