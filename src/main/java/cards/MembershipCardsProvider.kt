package cards

import member.MemberModel

/** Gives the membership cards screen the member whose cards it lists (DeferredAction kind 4). */
class MembershipCardsProvider(val memberModel: MemberModel)
