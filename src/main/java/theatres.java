/*
 * Lists the theatres showing a movie in a city on a date as JSON objects holding "theatreName" and
 * "movieName". doGet reads the parameters and delegates the lookup to getTheatres, which fills the
 * array passed in. Any failure inside getTheatres becomes a NullPointerException, which doGet's
 * catch answers with status 400. The array follows the theatre list order, which is the index that
 * shows and addseat take as theatreId.
 */
import Data.Data_2;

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

public class theatres extends HttpServlet{
		
	boolean redirectHome=false;
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {	
			
			try {
				JSONArray theatre=new JSONArray();
				String city=req.getParameter("city");
				String movie=req.getParameter("movie");
				String date=req.getParameter("date");

				getTheatres(theatre,city, movie,date);

				resp.setStatus(200);
				resp.getWriter().print(theatre);
				
			}catch(Exception e){
				resp.setStatus(400);
				resp.getWriter().print("<h1>SOMETHING WENT WRONG <br> PLEASE REFRESH THE PAGE AND TRY AGAIN <h1>");
				// redirectHome alternates per servlet instance, so every second failure also
				// redirects.
				if(redirectHome) {
					resp.sendRedirect("home");
				}
				redirectHome=!redirectHome;
			}
			
		}

		/**
		 * Fills theatreObj in place rather than returning a new array. An unknown date, city or
		 * movie makes a lookup return null, and the next call on it throws.
		 */
		private void getTheatres(JSONArray theatreObj, String city, String movie, String date) {

			HashMap<String,City> cityList=null; 
			ArrayList<Theatre_2> theatreList=null;
			try {
				cityList=Data_2.getData().getDateList().get(date);
				theatreList=cityList.get(city).getMovie().get(movie).getTheatre();
				
				for(Theatre_2 theatre:theatreList) {
						JSONObject obj=new JSONObject();
						obj.put("theatreName",theatre.getTheatreName());
						obj.put("movieName",movie);
						theatreObj.add(obj);
					}
			}catch(Exception e) {
				// Every exception, whatever its type, is rethrown as a bare NullPointerException,
				// so doGet's catch sees only that.
				throw new NullPointerException();
			}
			
		}
		
		/**
		 * Prints the booked seat numbers, then copies them into a JSONArray in list order.
		 */
		public JSONArray seatList(ArrayList<Integer> bookedSeat) {
			
			System.out.println(bookedSeat+"----");
			JSONArray seatList=new JSONArray();
			for(int i:bookedSeat) {
				seatList.add(i);
			}
			return seatList;
		}
}
