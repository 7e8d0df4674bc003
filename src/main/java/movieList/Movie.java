/*
 * Pairs a movie name with its list of Theatre_2 entries, both stored as given.
 */
package movieList;

import Theatre.Theatre_2;

import java.util.ArrayList;

public class Movie
{
	private String movieName;
	private ArrayList<Theatre_2> theatre;
	
	public Movie( String movieName, ArrayList<Theatre_2> theatre)
	{
		this.movieName = movieName;
		this.theatre = theatre;
	}
	
	public String getMovieName()
	{
		return movieName;
	}
	
	public ArrayList<Theatre_2> getTheatre()
	{
		// Returns the stored list itself, not a copy.
		return theatre;
	}
}
