/*
 * Lists the show dates known to Data_2 as a JSON array of one-key objects, keyed date1, date2 and
 * so on in map iteration order. Callers without a "mail" session attribute are redirected home
 * instead.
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

public class bookingDates extends HttpServlet{

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
			
		if(req.getSession().getAttribute("mail")==null) {
			resp.sendRedirect("home");
		}
		else{
			JSONArray arr=new JSONArray();
			int i=0;
			for(Map.Entry<String, HashMap<String,City>> en:Data_2.getData().getDateList().entrySet()) {
				
				JSONObject obj=new JSONObject();
				// ++i is pre-increment, so numbering starts at date1.
				obj.put("date"+(++i),en.getKey());
				arr.add(obj);
			}
			resp.setStatus(200);
			resp.getWriter().print(arr);
		}
	}
}
