package app.logging

import app.agency.AgencyCache
import org.kodein.type.TypeReference

/**
 * Subclassing keeps AgencyCache as a type token for Kodein lookups.
 */
class LogServiceTypeToken : TypeReference<AgencyCache>()
