/*
 * Holds a city map that starts empty, keeps insertion order, and is returned directly.
 */
package city;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Date 
{
	private HashMap<String, City> city;
	
	public Date()
	{
		city = new LinkedHashMap<String, City>();
	}
	
	public HashMap<String, City> getCity()
	{
		return city;
	}
}
