/*
 * Feeds a ViewPager2 with ChallengeFragment pages that are built fresh on each createFragment
 * call. The pager asks getItemCount for the page count and then requests fragments by position.
 * The only thing that tells the two pages apart is the integer stored under the "TYPE" key of the
 * arguments bundle.
 */
package com.pelvivio.link.challenge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Always two pages; createFragment gives position 0 a TYPE 0 fragment and every other position a TYPE 1
 * fragment.
 */
public final class ChallengePagerAdapter  extends FragmentStateAdapter {
	@Override
	public final int getItemCount() {
		return 2;
	}

	@Override
	public final Fragment createFragment(int position) {
		ChallengeFragment.Companion companion;
		Fragment challengeFragment;
		Bundle bundle;
		if (position == 0) {
			companion = ChallengeFragment.Companion;
			companion.getClass();
			challengeFragment = new ChallengeFragment();
			bundle = new Bundle();
			bundle.putInt("TYPE", 0);
			challengeFragment.setArguments(bundle);
			return challengeFragment;
		}
		// Every position other than 0 falls through to here, so an out-of-range position also
		// yields a type 1 page instead of raising an error.
		companion = ChallengeFragment.Companion;
		companion.getClass();
		challengeFragment = new ChallengeFragment();
		bundle = new Bundle();
		bundle.putInt("TYPE", 1);
		challengeFragment.setArguments(bundle);
		return challengeFragment;
	}

	public ChallengePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}
}
