/*
 * Captures PreferenceStore as a supertype; FeatureModuleFactory resolves the feature records
 * preference with it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.feature

import app.preferences.PreferenceStore
import org.kodein.type.TypeReference

class FeatureRecordsRepoTypeToken : TypeReference<PreferenceStore>()
