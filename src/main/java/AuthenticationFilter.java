/*
 * Gatekeeps requests by session. A request whose session has no "mail" attribute gets status 401
 * and goes no further; any other request is passed along the filter chain. init keeps the filter
 * configuration and destroy does nothing.
 */
import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthenticationFilter implements Filter {

	FilterConfig config;
	public void init(FilterConfig filterConfig) throws ServletException {
		this.config=filterConfig;
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc)
			throws IOException, ServletException {
		HttpServletRequest req=(HttpServletRequest)request;
		HttpServletResponse resp=(HttpServletResponse)response;
		
		// getSession() creates a session when none exists, so a first-time caller gets a fresh
		// empty session and fails this check.
		if(req.getSession().getAttribute("mail")==null) {
			System.out.println("FilterCalled");
			resp.setStatus(401);
		}
		else {
			System.out.println(req.getSession().getAttribute("mail")==null);
			fc.doFilter(request, response);
		}

	}

	public void destroy() {
		
	}

}
