/*
 * Checks an email and password against the users map in Data_2. On a match it stores the email as
 * the session's "mail" attribute, which the filter and other servlets test. An unknown email and a
 * wrong password each get status 400 with a distinct message.
 */
import Data.Data_2;
import Data.User;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class login extends HttpServlet{
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		
		
		HashMap<String,User> user=Data_2.getData().getUser();
		
		// Both values are trimmed; a missing parameter makes trim() throw NullPointerException
		// here.
		String pass=req.getParameter("password").trim();
		String mail=req.getParameter("email").trim();
		if(!user.containsKey(mail)) {
			resp.getWriter().print("INVALID MAILID");
			resp.setStatus(400);

		}else if(user.containsKey(mail) && !user.get(mail).getPassWord().equals(pass)) {
			resp.getWriter().print("INVALID PASSWORD");
			resp.setStatus(400);
		}
		else {
			HttpSession session=req.getSession();
			// The session ID is changed before the attribute is set, so the logged-in state lives
			// under a new ID.
			req.changeSessionId();
			session.setAttribute("mail", mail);
			resp.setStatus(200);
		}
	}
}
