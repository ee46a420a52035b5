/*
 * Captures AnalyticsTracker as a generic supertype for Kodein type-based lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.schedule.web

import app.analytics.AnalyticsTracker
import org.kodein.type.TypeReference

class ScheduleServiceTypeToken : TypeReference<AnalyticsTracker>()
