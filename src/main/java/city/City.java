/*
 * Pairs a city name with its movies, keyed by string in insertion order.
 */
package city;

import java.util.HashMap;
import java.util.LinkedHashMap;

import movieList.Movie;

public class City
{
	private String name;
	private LinkedHashMap<String, Movie> movie;
	
	public City(String name, LinkedHashMap<String, Movie> movie)
	{
		this.name = name;
		this.movie = movie;
	}
	
	public String getName()
	{
		return name;
	}
	
	
	public HashMap<String, Movie> getMovie()	
	{
		// Returns the stored map itself, so caller edits change this City.
		return movie;
	}
	
}
