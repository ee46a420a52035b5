/*
 * Holds the AnalyticsTracker type in its supertype so Kodein can resolve it by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.schedule.web

import app.analytics.AnalyticsTracker
import org.kodein.type.TypeReference

class ScheduleTypeToken : TypeReference<AnalyticsTracker>()
