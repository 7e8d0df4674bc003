/*
 * Returns the city names held by Data_2 as a JSON array of single-entry objects keyed city1, city2
 * and so on. The order follows HashMap iteration, which is not fixed. Without a "mail" session
 * attribute the caller gets a redirect to home and no list.
 */
import Data.Data_2;

import city.City;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class cities extends HttpServlet{

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		
		if(req.getSession().getAttribute("mail")==null) {
			System.out.println("cities.doGet()");
			resp.getWriter().print("CAN'T ABLE TO FETCH THE USER");
			resp.sendRedirect("home");
			return;
		}
		
		JSONArray city=new JSONArray();
		System.out.println("Hello");
		HashMap<String,City> cityList=Data_2.getData().getCity();
		
		// Post-increment from 1 gives the same numbering as bookingDates' pre-increment from 0.
		int i=1;
		for(Map.Entry<String, City> currCity:cityList.entrySet()) {
			JSONObject cityObj=new JSONObject();
			cityObj.put("city"+(i++), currCity.getKey());
			city.add(cityObj);
		}
		
		resp.setStatus(200);
		System.out.println(city);
		resp.getWriter().print(city);
	}
}
