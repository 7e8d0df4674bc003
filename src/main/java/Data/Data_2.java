/*
 * Builds the in-memory booking data: three sample users keyed by mail, a tree of city, movie,
 * theatre and show, and a separate copy of that tree for today and each of the next two days. The
 * constructor builds the city tree first, then the users, then the dated trees. One instance is
 * created during class initialization and returned by getData. The getters hand back the live
 * maps, so any change a caller makes is seen by every later caller.
 */
package Data;

import Theatre.Theatre_2;

import city.City;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import movieList.Movie;

public class Data_2 implements Cloneable {

	/**
	 * While the class is being initialized this field is still null, so getData builds the
	 * instance here; once stored, later getData calls return this same object.
	 */
	static Data_2 data = Data_2.getData();
	/**
	 * Users keyed by mail address; a put with an existing mail replaces the earlier user.
	 */
	private HashMap<String, User> user = new HashMap<>();
	/**
	 * Maps a date string such as "5/3/24" to that date's own city tree; the linked map keeps dates
	 * in the order they were added, which is chronological.
	 */
	private LinkedHashMap<String, HashMap<String, City>> dateList = new LinkedHashMap<>();
	/**
	 * City tree built once by the constructor and returned by getCity; it shares no Show objects
	 * with the per-date trees in dateList.
	 */
	private HashMap<String, City> citys = new LinkedHashMap<>();

	private Data_2() {
		citys = createCity();
		createUser();
		createDate();
	}
	
	public HashMap<String, User> getUser() {
		return user;
	}

	/**
	 * Returns the stored instance once class initialization has set it; only the first call, made
	 * by the static field, takes the null branch.
	 */
	public static Data_2 getData() {
		if (data == null)
			return new Data_2();
		else
			return data;
	}

	/**
	 * Each user starts with an empty, mutable ticket list that bookings can be appended to.
	 */
	private void createUser() {
		User user1 = new User("CUSTUMER 1", "123", "cus1@mail.example", new ArrayList<Ticket>());
		User user2 = new User("CUSTUMER 2", "456", "cus2@mail.example", new ArrayList<Ticket>());
		User user3 = new User("CUSTUMER 3", "789", "cus3@mail.example", new ArrayList<Ticket>());

		user.put("cus1@mail.example", user1);
		user.put("cus2@mail.example", user2);
		user.put("cus3@mail.example", user3);
	}
	
	

	/**
	 * Every call builds new Theatre_2 and Show objects, so two calls never share booked-seat
	 * lists; cities and movies are keyed by their upper-case names in insertion order.
	 */
	private HashMap<String, City> createCity() {
		HashMap<String, City> cityList = new LinkedHashMap<String, City>();

		// Chennai Theatre
		Theatre_2 chennaiTheatre_1 = new Theatre_2("CHENNAI THEATRE - 1", new int[] { 0, 1 });
		// Each int array holds indexes into Show's four show times, so { 0, 1, 3 } gives shows at
		// 10.00 AM, 01.00 PM and 11.00 PM.
		Theatre_2 chennaiTheatre_2 = new Theatre_2("CHENNAI THEATRE - 2", new int[] { 0, 1, 3 });
		Theatre_2 chennaiTheatre_3 = new Theatre_2("CHENNAI THEATRE - 3", new int[] { 0, 1, 2 });
		Theatre_2 chennaiTheatre_4 = new Theatre_2("CHENNAI THEATRE - 4", new int[] { 0, 1, 2, 3 });
		Theatre_2 chennaiTheatre_5 = new Theatre_2("CHENNAI THEATRE - 5", new int[] { 0 });
		Theatre_2 chennaiTheatre_6 = new Theatre_2("CHENNAI THEATRE - 6", new int[] { 0, 1, 2, 3 });

		// Each movie gets its own theatre list, and each theatre object is added to exactly one
		// list, so a theatre's shows belong to a single movie.
		ArrayList<Theatre_2> chennaiTheatre1 = new ArrayList<Theatre_2>();
		ArrayList<Theatre_2> chennaiTheatre2 = new ArrayList<Theatre_2>();
		ArrayList<Theatre_2> chennaiTheatre3 = new ArrayList<Theatre_2>();

		chennaiTheatre1.add(chennaiTheatre_1);
		chennaiTheatre1.add(chennaiTheatre_2);
		chennaiTheatre1.add(chennaiTheatre_3);
		chennaiTheatre2.add(chennaiTheatre_4);
		chennaiTheatre2.add(chennaiTheatre_5);
		chennaiTheatre3.add(chennaiTheatre_6);

		Movie chennaiMovie_1 = new Movie("MOVIE1", chennaiTheatre1);
		Movie chennaiMovie_2 = new Movie("MOVIE2", chennaiTheatre2);
		Movie chennaiMovie_3 = new Movie("MOVIE3", chennaiTheatre3);

		LinkedHashMap<String, Movie> chennaiMovie = new LinkedHashMap<String, Movie>();
		chennaiMovie.put("MOVIE1", chennaiMovie_1);
		chennaiMovie.put("MOVIE2", chennaiMovie_2);
		chennaiMovie.put("MOVIE3", chennaiMovie_3);

		// Salem Theatre
		Theatre_2 salemTheatre_1 = new Theatre_2("SALEM THEATRE - 1", new int[] { 0, 1 });
		Theatre_2 salemTheatre_2 = new Theatre_2("SALEM THEATRE - 2", new int[] { 0, 1, 2, 3 });

		ArrayList<Theatre_2> salemTheatre1 = new ArrayList<Theatre_2>();
		ArrayList<Theatre_2> salemTheatre2 = new ArrayList<Theatre_2>();

		salemTheatre1.add(salemTheatre_1);
		salemTheatre2.add(salemTheatre_2);

		Movie salemMovie_1 = new Movie("MOVIE1", salemTheatre1);
		Movie salemMovie_2 = new Movie("MOVIE2", salemTheatre2);

		LinkedHashMap<String, Movie> salemMovie = new LinkedHashMap<String, Movie>();
		salemMovie.put("MOVIE1", salemMovie_1);
		salemMovie.put("MOVIE2", salemMovie_2);

		// Erode Theatre
		Theatre_2 erodeTheatre_1 = new Theatre_2("ERODE THEATRE - 1", new int[] { 0, 1, 3 });
		Theatre_2 erodeTheatre_2 = new Theatre_2("ERODE THEATRE - 2", new int[] { 0, 1, 2 });
		Theatre_2 erodeTheatre_3 = new Theatre_2("ERODE THEATRE - 3", new int[] { 0, 3 });
		Theatre_2 erodeTheatre_4 = new Theatre_2("ERODE THEATRE - 4", new int[] { 0, 1 });
		Theatre_2 erodeTheatre_5 = new Theatre_2("ERODE THEATRE - 5", new int[] { 0, 1, 2, 3 });

		ArrayList<Theatre_2> erodeTheatre1 = new ArrayList<Theatre_2>();
		ArrayList<Theatre_2> erodeTheatre2 = new ArrayList<Theatre_2>();
		ArrayList<Theatre_2> erodeTheatre3 = new ArrayList<Theatre_2>();

		erodeTheatre1.add(erodeTheatre_1);
		erodeTheatre2.add(erodeTheatre_2);
		erodeTheatre3.add(erodeTheatre_3);
		erodeTheatre3.add(erodeTheatre_4);
		erodeTheatre3.add(erodeTheatre_5);

		Movie erodeMovie_1 = new Movie("MOVIE1", erodeTheatre1);
		Movie erodeMovie_2 = new Movie("MOVIE2", erodeTheatre2);
		Movie erodeMovie_3 = new Movie("MOVIE3", erodeTheatre3);

		LinkedHashMap<String, Movie> erodeMovie = new LinkedHashMap<String, Movie>();
		erodeMovie.put("MOVIE1", erodeMovie_1);
		erodeMovie.put("MOVIE2", erodeMovie_2);
		erodeMovie.put("MOVIE3", erodeMovie_3);

		// Trichy Theatre
		Theatre_2 trichyTheatre_1 = new Theatre_2("TRICHY THEATRE - 1", new int[] { 0, 1 });
		Theatre_2 trichyTheatre_2 = new Theatre_2("TRICHY THEATRE - 2", new int[] { 0, 1, 3 });
		Theatre_2 trichyTheatre_3 = new Theatre_2("TRICHY THEATRE - 3", new int[] { 0, 1, 2 });
		Theatre_2 trichyTheatre_4 = new Theatre_2("TRICHY THEATRE - 4", new int[] { 0, 1, 2, 3 });
		Theatre_2 trichyTheatre_5 = new Theatre_2("TRICHY THEATRE - 5", new int[] { 0 });
		Theatre_2 trichyTheatre_6 = new Theatre_2("TRICHY THEATRE - 6", new int[] { 0, 1, 2, 3 });
		Theatre_2 trichyTheatre_7 = new Theatre_2("TRICHY THEATRE - 7", new int[] { 0, 3 });

		ArrayList<Theatre_2> trichyTheatre1 = new ArrayList<Theatre_2>();
		ArrayList<Theatre_2> trichyTheatre2 = new ArrayList<Theatre_2>();

		// The adds alternate between the two lists, so theatres 1, 3, 5 and 7 go to MOVIE1 and
		// theatres 2, 4 and 6 go to MOVIE2.
		trichyTheatre1.add(trichyTheatre_1);
		trichyTheatre2.add(trichyTheatre_2);
		trichyTheatre1.add(trichyTheatre_3);
		trichyTheatre2.add(trichyTheatre_4);
		trichyTheatre1.add(trichyTheatre_5);
		trichyTheatre2.add(trichyTheatre_6);
		trichyTheatre1.add(trichyTheatre_7);

		Movie trichyMovie_1 = new Movie("MOVIE1", trichyTheatre1);
		Movie trichyMovie_2 = new Movie("MOVIE2", trichyTheatre2);

		LinkedHashMap<String, Movie> trichyMovie = new LinkedHashMap<String, Movie>();
		trichyMovie.put("MOVIE1", trichyMovie_1);
		trichyMovie.put("MOVIE2", trichyMovie_2);

		City c1 = new City("CHENNAI", chennaiMovie);
		City c2 = new City("SALEM", salemMovie);
		City c3 = new City("ERODE", erodeMovie);
		City c4 = new City("TRICHY", trichyMovie);

		cityList.put("CHENNAI", c1);
		cityList.put("SALEM", c2);
		cityList.put("ERODE", c3);
		cityList.put("TRICHY", c4);

		return cityList;
	}

	public HashMap<String, City> getCity() {
		return citys;
	}

	/**
	 * Fills dateList with today and the next two calendar days, each mapped to a fresh city tree;
	 * a key that is already present is replaced.
	 */
	public void createDate() {
		Date d = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
		String dat = formatter.format(d);

		// With the "dd/MM/yy" pattern the parts are day, month and two-digit year, for example
		// "05/03/24" splits into [05, 03, 24].
		String dateArray[] = dat.split("/");
		System.out.print(Arrays.toString(dateArray));

		// The year stays two-digit, so the leap-year test below runs on values like 24.
		int year = Integer.parseInt(dateArray[2]);
		int month = Integer.parseInt(dateArray[1]);
		int date = Integer.parseInt(dateArray[0]);

		for (int i = 1; i <= 3; i++) {
			System.out.print(date);
			System.out.print(month);
			System.out.print(year);
			// The parts are joined without zero padding, so the fifth of March becomes "5/3/24"
			// rather than "05/03/24"; lookups in dateList must use the same form.
			String currDate = date + "/" + month + "/" + year;
			// A new tree per date keeps each date's seat bookings separate from the other dates'.
			dateList.put(currDate, createCity());

			// For next serialized date
			if (month == 2) {
				// For leap years February ends on the 29th, otherwise on the 28th; for example
				// 28/2/23 advances to 1/3/23, while 28/2/24 advances to 29/2/24.
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					if (date == 29) {
						date = 1;
						month += 1;
					} else {
						date += 1;
					}
				} else if (date == 28) {
					date = 1;
					month += 1;
				} else {
					date += 1;
				}
			} else if (month == 4 || month == 6 || month == 9 || month == 11) {
				if (date == 30) {
					date = 1;
					month += 1;
				} else {
					date += 1;
				}
			} else {
				if (date == 31) {
					date = 1;
					month += 1;
				} else {
					date += 1;
				}
			}
			// A day past December 31 leaves month at 13, so it rolls over; for example 31/12/24
			// becomes 1/1/25.
			if (month == 13) {
				month = 1;
				year += 1;
			}
		}

	}

	public HashMap<String, HashMap<String, City>> getDateList() {
		return dateList;
	}

}
