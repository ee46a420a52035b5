package formatting

import anc.feature.registration.repo.domain.CheckInEntity

/**
 * Formats an item as one line of text. Kind 2 (the only one the code names, in the failed
 * check-ins' list): a check-in, as its activity's name.
 */
class ItemFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as CheckInEntity).title.orEmpty()
}
