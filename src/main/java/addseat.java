/*
 * Reserves seats for one show in the shared in-memory data held by Data_2. It walks date, city,
 * movie, theatre index and show index to reach a Show, then checks every requested seat. Only if
 * all seats pass does it add them to that show's booked list. GET requests are redirected to home.
 */
import Data.Data_2;

import Theatre.Show;
import Theatre.Theatre_2;

import city.City;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import movieList.Movie;

public class addseat extends HttpServlet{

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.setStatus(302);
		resp.sendRedirect("home");
	}
	/**
	 * synchronized on the servlet instance, so concurrent POSTs to this instance run the
	 * check-then-add sequence one at a time.
	 */
	protected synchronized void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		
		if(req.getSession().getAttribute("mail")==null) {
			resp.setStatus(403);
			resp.getWriter().print("CAN'T ABLE TO FETCH THE USER");
			return;
		}
		String city=req.getParameter("city");
		String movie=req.getParameter("movie");	
		String date=req.getParameter("date");	
		// theatreId and showId are list positions, not keys: they are passed to get(int) on the
		// theatre list and the show list.
		int theatreId=Integer.parseInt(req.getParameter("theatreId"));
		
		String bookedSeat=req.getParameter("bookedSeat");	
		// "bookedSeat" is a comma-separated list; for example "4,5,12" gives three entries.
		String bookedSeats[]=bookedSeat.split(",");
		int showId=Integer.parseInt(req.getParameter("showId"));
		
		HashMap<String,City> cityList=Data_2.getData().getDateList().get(date);
		Show show=cityList.get(city).getMovie().get(movie).getTheatre().get(theatreId).getShow().get(showId);
		boolean contains=false;
		// reject the whole request if any seat is invalid or already booked
		for(String i:bookedSeats) {
			// The regex is tested first, so Integer.parseInt only runs on digit strings. For
			// example "4,x" stops at "x" with status 400 and body "x"; only the first failing seat
			// is echoed.
			if(!i.matches("\\d+")||show.getBookedSeat().contains(Integer.parseInt(i))) {
				contains=true;
				resp.setStatus(400);
				resp.setContentType("text/plain");
				resp.getWriter().print(i);
				break;
			}
		}
		
		if(!contains) {
			for(String i:bookedSeats) {
				// Skips duplicates within the same request, so "4,4" books seat 4 once.
				if(!show.getBookedSeat().contains(Integer.parseInt(i)))
					show.getBookedSeat().add(Integer.parseInt(i));
			}
			System.out.println(show.getBookedSeat());
			resp.setStatus(200);
		}
	}
}
