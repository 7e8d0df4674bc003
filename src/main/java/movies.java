/*
 * Lists the movies of one city as a JSON array of objects keyed MOVIE1, MOVIE2 and so on. It reads
 * the city's movie map in Data_2, not the per-date lists. Callers without a "mail" attribute get a
 * redirect to home; a failed lookup, such as an unknown city, falls into the catch block.
 */
import Data.Data_2;

import city.City;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import movieList.Movie;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class movies extends HttpServlet {

	boolean redirectHome=false;
	/**
	 * Appends one {"MOVIE"+i: movie} object; for example i=2 with movie "X" gives {"MOVIE2":"X"}.
	 */
	public void addMovies(int i,JSONArray movies,String movie) {
		JSONObject obj=new JSONObject();
		obj.put("MOVIE"+i, movie);
		movies.add(obj);
	}
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
	
		if(req.getSession().getAttribute("mail")==null) {
			System.out.println("GOt Movies");
			resp.getWriter().print("CAN'T ABLE TO FETCH THE USER");
			resp.sendRedirect("home");
		}else{
			try {
				JSONArray movies=new JSONArray();
				
				String givenCity=req.getParameter("city");
				
				City city=Data_2.getData().getCity().get(givenCity);
				System.out.println(givenCity);
				int i=1;
				// An unknown or missing city leaves city null, so this line throws and the catch
				// turns that into status 400.
				for(Map.Entry<String, Movie> movie:city.getMovie().entrySet()) {
					addMovies(i++, movies,movie.getKey());
				}
				
				resp.setStatus(200);
				resp.getWriter().print(movies);
			}catch(Exception e) {
				resp.setStatus(400);
				resp.getWriter().print("<h1>SOMETHING WENT WRONG <br> PLEASE REFRESH THE PAGE AND TRY AGAIN <h1>");
					// redirectHome is an instance field shared by all requests to this servlet, so
					// it alternates between calls. The first failure after startup only prints the
					// message, the next also redirects, and so on.
					if(redirectHome) {
				resp.sendRedirect("home");
					}
				redirectHome=!redirectHome;
			}
		}
		
	}
}
