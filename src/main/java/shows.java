/*
 * Returns the shows of one theatre for a given date, city and movie as JSON. Each object carries
 * the show time under show1, show2 and so on, plus its booked seat numbers under "bookedSeat". It
 * follows the same date, city, movie and theatre-index path that addseat uses to book, so it
 * reflects seats booked there. Any failure yields status 400.
 */
import Data.Data_2;

import Theatre.Show;
import Theatre.Theatre_2;

import city.City;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import movieList.Movie;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class shows extends HttpServlet{

	boolean redirectHome=false;
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
	
		try {
			JSONArray showList=new JSONArray();
			String city=req.getParameter("city");
			String movie=req.getParameter("movie");
			String date=req.getParameter("date");
			// theatreId is a list index; a non-numeric value throws NumberFormatException and
			// lands in the catch.
			int theatreId=Integer.parseInt(req.getParameter("theatreId"));
			
			ArrayList<Show> show=	Data_2.getData().getDateList().get(date).get(city).getMovie().get(movie).getTheatre().get(theatreId).getShow();
			int i=1;
	
			System.out.print(show);
			for(Show s:show) {
				JSONObject obj=new JSONObject();
				obj.put("show"+(i++), s.getShowTime());
				// Copies booked seats into a fresh JSONArray; booked seats [3,7] give
				// {"show1":time,"bookedSeat":[3,7]}.
				JSONArray booked=new JSONArray();
				for(int val:s.getBookedSeat()) {
					booked.add(val);
				}
				obj.put("bookedSeat",booked );
				showList.add(obj);
			}
			resp.setStatus(200);
			resp.getWriter().print(showList);
			
		}catch(Exception e) {
			resp.setStatus(400);
			resp.getWriter().print("<h1>SOMETHING WENT WRONG <br> PLEASE REFRESH THE PAGE AND TRY AGAIN <h1>");
				// Same alternation as in movies: the flag belongs to the servlet instance, so
				// every second failure also redirects.
				if(redirectHome) {
					resp.sendRedirect("home");
				}
				redirectHome=!redirectHome;
		}
		
	}
}
