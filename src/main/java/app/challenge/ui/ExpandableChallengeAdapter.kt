/*
 * Extends the challenge list so that stretched cards in a two-column grid share one height: the
 * tallest content height measured so far. After each card binds, a posted runnable reads its
 * content height once per challenge. A card whose height differs from the standard card dimension
 * is marked expanded. If that card is also taller than the shared height, the shared height grows
 * and expandState is called with the card's uuid. On later binds, marked cards are stretched to
 * the shared height with the spacer filling the gap, other cards wrap their content, and the "view
 * more" cell takes the shared height or falls back to the standard one.
 */
package app.challenge.ui

import app.ui.viewext.setHeight
import app.challenge.binding.ChallengeItemBinding
import app.challenge.binding.ChallengeViewMoreBinding
import com.pelvivio.link.challenge.R
import com.pelvivio.link.challenge.repo.domain.Challenge
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding

@SuppressLint("SetTextI18n")
class ExpandableChallengeAdapter<T> constructor(
    itemWidth: Int,
    inflater: LayoutInflater,
    onViewMore: () -> Unit,
    onChallengeClick: (Challenge, List<Challenge>?) -> Unit,
    onChallengeLongClick: (Challenge, List<Challenge>?) -> Unit,
    timezone: String,
    dateFormat: String,
) : ChallengeListAdapter<T>(
    itemWidth,
    emptyList(),
    2,
    inflater,
    onViewMore,
    onChallengeClick,
    onChallengeLongClick,
    timezone,
    dateFormat
) {
    val handler = Handler(Looper.getMainLooper())

    // records the expand states of each item
    private val expandedChallenges = linkedMapOf<String, Any>()

    // records the collapsed challenges heights
    private val pendingHeights = linkedMapOf<String, Any>()

    // height shared by expanded cards, WRAP_CONTENT until measured
    var expandedHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Called with the uuid of the challenge that raised expandedHeight.
     */
    var expandState: ((String?) -> Unit)? = null

    // the trailing Int entry is shown as the "view more" cell
    override fun getItems(): List<Any> {
        // Appending 0 makes the list always end with exactly one "view more" cell, even when there
        // are no challenges.
        return challenges + 0
    }

    override fun onBindViewHolderBinding(binding: ViewDataBinding, position: Int) {
        // The base class binds the content and the width first; this override then sets the card's
        // height.
        super.onBindViewHolderBinding(binding, position)
        when (binding) {
            is ChallengeItemBinding -> {
                binding.apply {
                    val challenge = getItems()[position] as Challenge
                    val spacerView = spacer
                    val contentContainerLayout = contentContainer
                    val containerParams = mcContainer.layoutParams
                    containerParams.width = itemWidth
                    mcContainer.layoutParams = containerParams
                    // WRAP_CONTENT is negative, so expandedHeight > 0 means a height has been
                    // measured.
                    if (expandedHeight > 0 && expandedChallenges.keys.contains(challenge.uuid)) {
                        // expand
                        mcContainer.setHeight(expandedHeight)
                        contentContainerLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        val layoutParams =
                            spacerView.layoutParams as? LinearLayout.LayoutParams
                        if (layoutParams != null) {
                            // A weight of 1 lets the spacer take the extra space inside the
                            // stretched card.
                            layoutParams.weight = 1f
                            spacerView.layoutParams = layoutParams
                        }
                    } else {
                        // Resetting the heights and the spacer weight matters for recycled views
                        // that last showed an expanded card.
                        mcContainer.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        contentContainerLayout.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        val layoutParams =
                            spacerView.layoutParams as? LinearLayout.LayoutParams
                        if (layoutParams != null) {
                            layoutParams.weight = 0f
                            spacerView.layoutParams = layoutParams
                        }
                    }

                    // Posted so that the height is read after the view has been laid out.
                    mcContainer.post(FetchHeightRunnable(challenge, binding, position))
                }
            }

            is ChallengeViewMoreBinding -> {
                binding.apply {
                    // Before any measurement, the button takes the standard card height.
                    if (expandedHeight > 0) {
                        val layoutParams = viewMoreButton.layoutParams
                        layoutParams.height = expandedHeight
                        viewMoreButton.layoutParams = layoutParams
                    } else {
                        val layoutParams = viewMoreButton.layoutParams
                        layoutParams.height =
                            root.resources
                                .getDimensionPixelSize(R.dimen.challenge_card_height)
                        viewMoreButton.layoutParams = layoutParams
                    }
                }
            }

            else -> {
                throw IllegalArgumentException("invalid type")
            }
        }
    }


    inner class FetchHeightRunnable(
        private val challenge: Challenge,
        val binding: ChallengeItemBinding,
        private val position: Int,
    ) : Runnable {

        override fun run() {
            // fetch lowest height of the item
            if (pendingHeights[challenge.uuid] == null) {
                // Stored only on the first run for a uuid. Later runs keep that first reading
                // rather than the height after the card was stretched to MATCH_PARENT.
                pendingHeights[challenge.uuid] = binding.contentContainer.height
            }

            // lowest height of the card
            val lowestHeight = (pendingHeights[challenge.uuid] as? Int ?: 0)
            val layoutHeight = binding.root.resources
                .getDimensionPixelSize(
                    R.dimen.challenge_card_height
                )
            // Example: with a 120 px card dimension, a card measuring 120 is left alone. A card
            // measuring 150 is marked expanded; while expandedHeight is still unset, it raises it
            // to 150 and fires expandState. A later card measuring 140 is marked but leaves 150 in
            // place and fires nothing, so it is drawn at 150 on its next bind.
            if (layoutHeight != lowestHeight) {
                expandedChallenges[challenge.uuid] = challenge.uuid
                if (lowestHeight > expandedHeight) {
                    expandedHeight = lowestHeight
                    expandState?.invoke(challenge.uuid)
                }
            }
        }
    }
}
