package handlers

import analytics.AnalyticsTracker
import org.kodein.type.TypeReference

/**
 * Type token that keeps AnalyticsTracker's full type for Kodein lookups despite erasure.
 */
class ServiceTypeToken : TypeReference<AnalyticsTracker>()
