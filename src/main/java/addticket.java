/*
 * Records a booked ticket in the logged-in user's history in Data_2. The form fields, plus the
 * seat numbers parsed to integers, are wrapped in a Ticket with fare 0 and the current date. The
 * Ticket is then appended to the history of the user keyed by the session's "mail". GET redirects
 * home.
 */
import Data.Data_2;
import Data.Ticket;
import Data.User;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class addticket extends HttpServlet {
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.setStatus(302);
		resp.sendRedirect("home");
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		
		if(req.getSession().getAttribute("mail")==null) {
			resp.setStatus(403);
			resp.getWriter().print("CAN'T ABLE TO FETCH THE USER");
			return;
		}
		String city=req.getParameter("city");
		String movie=req.getParameter("movie");	
		String theatre=req.getParameter("theatreName");	
		String bookedSeat=req.getParameter("bookedSeat");	
		String bookedSeats[]=bookedSeat.split(",");
		String bookedDate=req.getParameter("bookedDate");	
		String showTime=req.getParameter("showTime");
		System.out.println("+++"+bookedDate+"+++");
		
		ArrayList<Integer> seat=new ArrayList<>();
		for(String i:bookedSeats) {
			// Every entry must be a plain integer; a non-numeric or padded seat such as " 4"
			// throws NumberFormatException before anything is stored.
			seat.add(Integer.parseInt(i));
		}
		Date d=new Date();
		// The issue date is formatted as two-digit day, month and year separated by slashes.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
		String date = formatter.format(d);
		// Argument order matters: the user's chosen showing date goes in before the issue date.
		Ticket t=new Ticket(city,movie,theatre,seat,0,showTime,bookedDate,date);
		String mail=(String)req.getSession().getAttribute("mail");
		Data_2.getData().getUser().get(mail).getHistory().add(t);
		
		resp.setStatus(200);
	}
}
