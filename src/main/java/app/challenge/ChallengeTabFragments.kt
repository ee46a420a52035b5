package app.challenge

import androidx.fragment.app.Fragment

/** The tab a challenge browser page shows for TYPE 0 (WebScheduleFactory kind 1). */
class ChallengeListFragment : Fragment()

/** The tab a challenge browser page shows for any other TYPE (WebScheduleFactory kind 1). */
class ChallengeDetailFragment : Fragment()
