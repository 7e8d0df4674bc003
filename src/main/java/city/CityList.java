/*
 * Each getCity call fetches the city map from Data_2.getData().
 */
package city;

import Data.Data_2;

import java.util.HashMap;

public class CityList 
{
	public CityList()
	{
	}
	
	public HashMap<String, City> getCity()
	{
		return Data_2.getData().getCity();
	}
}
