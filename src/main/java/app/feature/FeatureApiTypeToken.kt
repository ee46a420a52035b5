/*
 * Captures FeatureApi as a generic supertype so Kodein can resolve it by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.feature

import org.kodein.type.TypeReference

class FeatureApiTypeToken : TypeReference<FeatureApi>()
