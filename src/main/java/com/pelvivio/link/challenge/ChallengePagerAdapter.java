package com.pelvivio.link.challenge;

import android.os.Bundle;

import androidx.fragment.app.C_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.o_2;

/**
 * Always two pages; e gives position 0 a TYPE 0 fragment and every other position a TYPE 1
 * fragment.
 */
public final class ChallengePagerAdapter  extends B1.b{
	@Override
	public final int getItemCount() {
		return 2;
	}

	@Override
	public final Fragment e(int position) {
		ChallengeFragment.Companion companion;
		Fragment challengeFragment;
		Bundle bundle;
		if (position == 0) {
			companion = ChallengeFragment.companion;
			companion.getClass();
			challengeFragment = new ChallengeFragment();
			bundle = new Bundle();
			bundle.putInt("TYPE", 0);
			challengeFragment.setArguments(bundle);
			return challengeFragment;
		}
		companion = ChallengeFragment.companion;
		companion.getClass();
		challengeFragment = new ChallengeFragment();
		bundle = new Bundle();
		bundle.putInt("TYPE", 1);
		challengeFragment.setArguments(bundle);
		return challengeFragment;
	}

	public ChallengePagerAdapter(C_2 fragmentManager, o_2 lifecycle) {
		super(fragmentManager, lifecycle);
	}
}
