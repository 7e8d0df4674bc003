/*
 * Represents a screen with a fixed-size seat array and a set of booked seat numbers; a set ignores
 * duplicate bookings of the same seat number.
 */
package Theatre;

import java.util.HashSet;

public class Screen {
	String screenName;
	int[] seat;
	HashSet<Integer> bookedSeat;

	public Screen(String screenName, int seatCount) {
		this.screenName = screenName;
		// The array has seatCount entries, all starting at zero.
		this.seat = new int[seatCount];
		this.bookedSeat = new HashSet<Integer>();
	}

	public String getScreenName() {
		return screenName;
	}

	public HashSet<Integer> getBookedSeat() {
		return bookedSeat;
	}
}
