/*
 * Returns the session user's booking history as a JSON array, one object per Ticket stored by
 * addticket. Each object holds city, movie, theatre, fare, both dates, show time and a seat array.
 * The user is found in Data_2 by the session's "mail" attribute.
 */
import Data.Data_2;
import Data.Ticket;
import Data.User;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class tickets extends HttpServlet{
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		String mail=(String)req.getSession().getAttribute("mail");
		// Relies on login having set "mail"; if no user matches, get returns null and getHistory
		// throws.
		ArrayList<Ticket> myHistory= Data_2.getData().getUser().get(mail).getHistory();
		JSONArray ticket=new JSONArray();
		for(Ticket t:myHistory) {
			JSONObject obj=new JSONObject();

			obj.put("city", t.getCity());
			obj.put("movie", t.getMovie());
			obj.put("theatre", t.getThetare());
			obj.put("fare",t.getFare());
			// "bookedDate" is the showing date the user picked; "date" is the issue date that
			// addticket formatted.
			obj.put("bookedDate", t.getBookedDate());
			obj.put("showTime", t.getShowTime());
			obj.put("date", t.getDate());
			
			JSONArray seat=new JSONArray();
			for(int i:t.getSeat())
				seat.add(i);
			
			obj.put("seat",seat);
			ticket.add(obj);
		
			}
		
		resp.setStatus(200);
		resp.getWriter().print(ticket);
	}
}
