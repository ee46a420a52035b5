/*
 * Captures FeatureRepo as a generic supertype for Kodein type-based lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.feature

import com.pelvivio.link.common.features.FeatureRepo
import org.kodein.type.TypeReference

class FeatureRepoTypeToken : TypeReference<FeatureRepo>()
