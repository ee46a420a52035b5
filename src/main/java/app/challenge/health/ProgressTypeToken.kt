/*
 * Subclassing TypeReference captures AnalyticsTracker as a runtime type for lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.challenge.health

import app.analytics.AnalyticsTracker
import org.kodein.type.TypeReference

class ProgressTypeToken : TypeReference<AnalyticsTracker>()
