/*
 * Holds the details of one booking: place, movie, theatre, seat numbers, fare, show time and two
 * date strings. All values are set once in the constructor and then only read through getters.
 */
package Data;

import java.util.ArrayList;

public class Ticket {
	private String city;
	private String movie;
	private String thetare;
	private ArrayList<Integer> seat;
	private int fare;
	private String showTime;
	private String bookedDate;
	private String date;

	public Ticket(String city, String movie, String thetare, ArrayList<Integer> seat, int fare, String showTime,
			String bookedDate, String date) {
		this.city = city;
		this.movie = movie;
		this.thetare = thetare;
		// The seat list is stored by reference, so later changes to the caller's list show through
		// getSeat.
		this.seat = seat;
		this.fare = fare;
		this.showTime = showTime;
		this.bookedDate = bookedDate;
		this.date = date;
	}

	public String getCity() {
		return city;
	}

	public String getMovie() {
		return movie;
	}

	public String getThetare() {
		return thetare;
	}

	public ArrayList<Integer> getSeat() {
		return seat;
	}

	public int getFare() {
		return fare;
	}

	public String getShowTime() {
		return showTime;
	}

	public String getBookedDate() {
		return bookedDate;
	}

	public String getDate() {
		return date;
	}
}
