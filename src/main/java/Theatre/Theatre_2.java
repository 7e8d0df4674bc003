/*
 * A named theatre whose shows are built at construction from an array of show-time indexes. Each
 * index becomes its own Show with its own booking list.
 */
package Theatre;

import java.util.ArrayList;

public class Theatre_2 {
	String theatreName;
	ArrayList<Show> shows;

	public Theatre_2(String theatreName, int[] showTime) {
		this.theatreName = theatreName;
		this.shows = createShow(showTime);
	}

	public String getTheatreName() {
		return theatreName;
	}

	// To create the shows from show time indexes
	private ArrayList<Show> createShow(int showTime[]) {
		// A null array yields no shows; a repeated index yields two separate Show objects for the
		// same time.
		ArrayList<Show> show = new ArrayList<Show>();
		if (showTime == null)
			return show;
		for (int i : showTime)
			show.add(new Show(i));
		return show;
	}

	public ArrayList<Show> getShow() {
		return shows;
	}
}
