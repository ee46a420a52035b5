/*
 * Renders challenge cards plus a "view more" cell on a binding-based adapter. getItems is the
 * single source for the item count, the view type and the binding. An Int entry becomes the "view
 * more" cell, and every other entry is cast to Challenge. Binding a card sets the binding's
 * timezone, span count and format, binds the challenge and wires its clicks. It then sets the
 * visibility of the progress view and divider and builds the accessibility description from the
 * challenge status. The "view more" cell only gets its click handler. The challenges list itself
 * holds no Int, so subclasses override getItems to add one.
 */
package app.challenge.ui

import app.challenge.binding.ChallengeItemBinding
import app.challenge.binding.ChallengeViewMoreBinding
import com.pelvivio.link.challenge.R
import com.pelvivio.link.challenge.repo.domain.Challenge
import status.ChallengeStatus
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import adapters.BaseBindingAdapter

/**
 * challenges is a var so that showChallenges can replace it; subclasses read it through getItems.
 */
abstract class ChallengeListAdapter<T>(
    protected val itemWidth: Int,
    protected var challenges: List<Challenge>,
    private val spanCount: Int,
    private val inflater: LayoutInflater,
    private val onViewMore: () -> Unit,
    private val onChallengeClick: (Challenge, List<Challenge>?) -> Unit,
    private val onChallengeLongClick: (Challenge, List<Challenge>?) -> Unit,
    private val timezone: String,
    private val dateTimeFormat: String
) : BaseBindingAdapter<T>() {

    override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * Only the runtime type of the entry decides the view type: an Int maps to EXPAND, anything
     * else to DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItems()[position] is Int) {
            ChallengeViewType.EXPAND.ordinal
        } else {
            ChallengeViewType.DEFAULT.ordinal
        }
    }
    
    override fun getCellLayoutBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // Any view type other than EXPAND gets a card binding.
        return when (viewType) {
            ChallengeViewType.EXPAND.ordinal -> ChallengeViewMoreBinding.inflate(
                inflater,
                parent,
                false
            )

            else -> ChallengeItemBinding.inflate(
                inflater,
                parent,
                false
            )
        }
    }

    /** Shows these challenges. */
    fun showChallenges(list: List<Challenge>) {
        // The whole list is rebound after the swap, with no per-item diff.
        challenges = list
        notifyDataSetChanged()
    }

    open fun getItems(): List<Any> {
        return challenges
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolderBinding(binding: ViewDataBinding, position: Int) {
        when (binding) {
            is ChallengeItemBinding -> {
                // The cast holds because only non-Int entries get a card binding.
                val challenge = getItems()[position] as Challenge
                with(binding) {

                    // set view binding
                    binding.timezone = this@ChallengeListAdapter.timezone
                    binding.spanCount = this@ChallengeListAdapter.spanCount
                    binding.dateTimeFormat = this@ChallengeListAdapter.dateTimeFormat
                    binding.bind(challenge)

                    // view click listener
                    mcContainer.setOnClickListener {
                        // Both click callbacks pass null as the list argument.
                        onChallengeClick.invoke(challenge, null)
                    }

                    // Cleared on every bind because only the COMPLETED branch installs a listener
                    // here. Without this, a recycled cell would keep the listener from an earlier
                    // completed challenge.
                    contentContainer.setOnClickListener(null)
                    contentContainer.isClickable = false

                    // set description
                    when (ChallengeStatus.fromValue(challenge.status)) {
                        // Each branch sets the visibility of both progressView and divider, since
                        // a recycled cell may carry either one from a previous status.
                        ChallengeStatus.NOT_STARTED -> {
                            progressView.visibility = View.GONE
                            divider.visibility = View.GONE
                            description = "${challenge.name}  ${
                                root.context.getString(
                                    R.string.challenge_not_started
                                )
                            }  ${statusText.text}  ${goalText.text}"
                        }

                        ChallengeStatus.ON_GOING -> {
                            progressView.visibility = View.VISIBLE
                            divider.visibility = View.GONE
                            progressView.binding.setChallenge(challenge)
                            progressView.showProgress(challenge)
                            // Read after progressView is rebound, so it holds this challenge's
                            // text. An empty value is reported as "0".
                            val currentText = progressView.binding.progressText.text
                            goalText.text = challenge.goalWithType(goalText.context)
                            // With progress text "3" and percent text "10", the description ends
                            // with "3 of 10 completed".
                            description = "${challenge.name}  ${
                                root.context.getString(
                                    R.string.challenge_on_going
                                )
                            }  ${statusText.text}  ${if (currentText.isNullOrEmpty()) "0" else currentText} of ${progressView.binding.percentText.text} completed"
                        }

                        ChallengeStatus.COMPLETED -> {
                            progressView.visibility = View.GONE
                            divider.visibility = View.VISIBLE
                            // Only completed challenges make the content area clickable, and a
                            // click there calls onChallengeLongClick.
                            contentContainer.setOnClickListener {
                                onChallengeLongClick.invoke(challenge, null)
                            }

                            description = "${challenge.name}  ${
                                root.context.getString(
                                    R.string.challenge_completed
                                )
                            }  ${statusText.text}  ${
                                root.context.getString(
                                    R.string.challenge_claim_your_award
                                )
                            }"
                        }

                        ChallengeStatus.FAILED -> {
                            progressView.visibility = View.GONE
                            divider.visibility = View.GONE
                            // The progress and percent texts are taken from progressView as they
                            // stand, with no "0" substitution for empty text.
                            description = "${challenge.name}  ${
                                root.context.getString(
                                    R.string.challenge_incomplete
                                )
                            }  ${statusText.text}  ${progressView.binding.progressText.text} of ${progressView.binding.percentText.text} completed"
                        }

                        else -> {
                            progressView.visibility = View.GONE
                            divider.visibility = View.GONE
                            // A status that matches none of the cases above gets only the name and
                            // the status text.
                            description = "${challenge.name}  ${statusText.text}"
                        }
                    }
                    // Every card is forced to itemWidth, whatever width its layout declares.
                    val containerParams = mcContainer.layoutParams
                    containerParams.width = itemWidth
                    mcContainer.layoutParams = containerParams
                }
                // Applies the pending binding changes at once, so the view is current before
                // layout.
                binding.executePendingBindings()
            }

            is ChallengeViewMoreBinding -> {
                with(binding) {
                    viewMoreButton.setOnClickListener {
                        onViewMore.invoke()
                    }
                }
            }

            else -> {
                // Only the two binding types above are supported.
                throw IllegalArgumentException("invalid type")
            }
        }
    }
}
