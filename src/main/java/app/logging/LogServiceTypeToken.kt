/*
 * Captures AgencyCache as a generic type token for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.logging

import agency.AgencyCache
import org.kodein.type.TypeReference

class LogServiceTypeToken : TypeReference<AgencyCache>()
