/*
 * Generates numbered theatres for a city with no shows attached.
 */
package Theatre;

import java.util.ArrayList;

public class TheatreList {

	/**
	 * For example "SALEM" with count 2 gives "SALEM THEATRE 1" and "SALEM THEATRE 2"; a count of
	 * zero or less returns an empty list.
	 */
	public ArrayList<Theatre_2> createTheatre(String cityName, int theatreCount) {
		ArrayList<Theatre_2> theatre = new ArrayList<Theatre_2>();

		for (int i = 0; i < theatreCount; i++) {
			String theatreName = cityName + " THEATRE " + (i + 1);
			Theatre_2 th = new Theatre_2(theatreName, null);
			theatre.add(th);
		}

		return theatre;
	}
}
