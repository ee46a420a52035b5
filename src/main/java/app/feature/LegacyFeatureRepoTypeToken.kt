/*
 * Captures FeatureRepo as a generic supertype so Kodein can match it by full type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.feature

import com.pelvivio.link.common.features.FeatureRepo
import org.kodein.type.TypeReference

class LegacyFeatureRepoTypeToken : TypeReference<FeatureRepo>()
