@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.provider

import agency.AgencyCache
import org.kodein.type.TypeReference

// Classes 인스턴스를 Generic타입에 대한 타입정보를 구하기위해
class ChallengeTypeToken : TypeReference<AgencyCache>() {}
