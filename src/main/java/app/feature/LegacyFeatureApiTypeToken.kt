/*
 * Captures FeatureApi as a generic supertype for Kodein type-based lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.feature

import org.kodein.type.TypeReference

class LegacyFeatureApiTypeToken : TypeReference<FeatureApi>()
