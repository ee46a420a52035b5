/*
 * Captures AgencyCache as a Kodein TypeReference subclass so DI lookups keep its type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package handlers

import agency.AgencyCache
import org.kodein.type.TypeReference

class ServiceConfigToken : TypeReference<AgencyCache>()
