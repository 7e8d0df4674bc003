/*
 * One show at a fixed time of day, with its own list of booked seat numbers. The constructor picks
 * its time from a four-entry table by index.
 */
package Theatre;

import java.util.ArrayList;

public class Show {

	private String showTime;
	private ArrayList<Integer> bookedSeat;

	/**
	 * Instance field initializers run before the constructor body, so showTimes is filled when
	 * read here; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public Show(int i) {
		this.showTime = showTimes[i];
		this.bookedSeat = new ArrayList<Integer>();
	}

	public String getShowTime() {
		return showTime;
	}

	public ArrayList<Integer> getBookedSeat() {
		return bookedSeat;
	}

	private String[] showTimes = { "10.00 AM", "01.00 PM", "06.00 PM", "11.00 PM" };

}
