package app.membership

import com.pelvivio.link.user.repo.domain.MembershipEntity

/** One card of the membership cards pager. */
class MembershipItem(@JvmField val membership: MembershipEntity)
