/*
 * Wraps an attendee item binding as a RecyclerView row and fixes the row's mode, index and
 * challenge time zone at construction; every field is final, so changing any of them needs a new
 * holder.
 */
package com.pelvivio.link.challenge;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.binding.AttendeeItemBinding;

public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
	public final AttendeeItemBinding binding;
	public final int mode;
	public final int index;
	public final String timeZone;

	public ChallengeViewHolder(AttendeeItemBinding binding, int mode, int index, String challengeTimeZone) {
		super(binding.getRoot());
		this.binding = binding;
		this.mode = mode;
		this.index = index;
		this.timeZone = challengeTimeZone;
	}
}
