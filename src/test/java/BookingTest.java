/*
 * Starts the webapp once for the whole class in an embedded Jetty server and drives it over plain
 * HTTP, checking status codes, redirect targets, content types and JSON bodies. call builds the
 * query, sends the cookie held by this instance, and records status, Location, content type and
 * any new cookie in fields that each assertion reads right after its request. get, post, login,
 * date and seats all go through call. JUnit makes a new instance per test, so the cookie starts
 * null in every test while the server itself is shared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the webapp as it is deployed (web.xml, struts.xml and the pages) in Jetty on a free port and
 * calls it over HTTP, keeping the session cookie of one caller per test.
 */
public class BookingTest {

	static Server server;
	static String base;
	/**
	 * Only the name=value part of the last received Set-Cookie; null until the server sends one,
	 * then sent on every later call.
	 */
	String cookie;
	/**
	 * status, location and type hold the results of the most recent call and are overwritten by
	 * each request.
	 */
	int status;
	String location;
	String type;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the operating system choose a free port, which is read back once the server
		// has started.
		server = new Server(0);
		WebAppContext app = new WebAppContext("src/main/webapp", "/");
		// Makes the webapp class loader look in the test classpath first.
		app.setParentLoaderPriority(true);
		app.setConfigurations(new Configuration[] { new AnnotationConfiguration(), new WebInfConfiguration(),
				new WebXmlConfiguration() });
		server.setHandler(app);
		server.start();
		// The connector made by Server(int) knows its real port only after start, so base is built
		// here.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	// GET when form is null, else POST of form; params are name, value pairs
	String call(String path, String form, String... params) throws IOException {
		StringBuilder query = new StringBuilder();
		// Steps two at a time over name, value pairs; for example "city","SALEM","date","a b"
		// gives city=SALEM&date=a+b. An odd count of params throws on params[i + 1].
		for (int i = 0; i < params.length; i += 2)
			query.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		// Only whether form is null matters; for a POST the query is sent as the body instead of
		// in the URL.
		HttpURLConnection c = (HttpURLConnection) new URL(base + path + (form == null ? "?" + query : "")).openConnection();
		// Redirects are not followed so tests can assert the 302 and its Location.
		c.setInstanceFollowRedirects(false);
		if (cookie != null)
			c.setRequestProperty("Cookie", cookie);
		if (form != null) {
			c.setDoOutput(true);
			// Writing a body after setDoOutput(true) makes HttpURLConnection send a POST.
			c.getOutputStream().write(query.toString().getBytes("UTF-8"));
		}
		status = c.getResponseCode();
		location = c.getHeaderField("Location");
		type = c.getContentType();
		if (c.getHeaderField("Set-Cookie") != null)
			cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		// getInputStream throws for error statuses, so the error stream is read instead; either
		// may be null, which yields "".
		InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
		return in == null ? "" : new String(in.readAllBytes(), "UTF-8");
	}

	String get(String path, String... params) throws IOException {
		return call(path, null, params);
	}

	String post(String path, String... params) throws IOException {
		return call(path, "", params);
	}

	void login(String mail, String password) throws IOException {
		post("/login", "email", mail, "password", password);
		assertEquals(200, status);
	}

	/**
	 * n is 1-based: date(3) reads the third object of /bookingDates and its key "date3".
	 */
	String date(int n) throws IOException {
		JSONArray dates = (JSONArray) JSONValue.parse(get("/bookingDates"));
		return (String) ((JSONObject) dates.get(n - 1)).get("date" + n);
	}

	/**
	 * showId only picks an element of the returned shows array; it is not sent. The result is the
	 * bookedSeat array as text, such as "[7,8]".
	 */
	String seats(String city, String movie, String date, int theatreId, int showId) throws IOException {
		JSONArray shows = (JSONArray) JSONValue.parse(get("/shows", "city", city, "movie", movie, "date", date, "theatreId", "" + theatreId));
		return ((JSONObject) shows.get(showId)).get("bookedSeat").toString();
	}

	@Test
	public void loginChecksTheMailThenThePassword() throws IOException {
		assertEquals("INVALID MAILID", post("/login", "email", "nobody@mail.example", "password", "123"));
		assertEquals(400, status);
		assertEquals("INVALID PASSWORD", post("/login", "email", "cus1@mail.example", "password", "456"));
		assertEquals(400, status);
		// The mail is padded with spaces, so login must accept it trimmed.
		login(" cus1@mail.example ", "123");
		assertEquals("[{\"city1\":\"CHENNAI\"},{\"city2\":\"SALEM\"},{\"city3\":\"ERODE\"},{\"city4\":\"TRICHY\"}]", get("/cities"));
	}

	@Test
	public void withoutSessionCallersAreSentHomeOrRefused() throws IOException {
		for (String path : new String[] { "/cities", "/bookingDates", "/movies", "/addseat", "/addticket" }) {
			get(path);
			assertEquals(path, 302, status);
			assertTrue(path, location.endsWith("/home"));
		}
		// These paths answer 401 without a session instead of redirecting.
		for (String path : new String[] { "/tickets", "/theatres", "/shows" }) {
			get(path);
			assertEquals(path, 401, status);
		}
		assertEquals("CAN'T ABLE TO FETCH THE USER", post("/addseat", "bookedSeat", "1"));
		assertEquals(403, status);
		assertEquals("CAN'T ABLE TO FETCH THE USER", post("/addticket", "bookedSeat", "1"));
		assertEquals(403, status);
	}

	@Test
	public void datesMoviesTheatresAndShows() throws IOException {
		login("cus1@mail.example", "123");
		String dates = get("/bookingDates");
		assertTrue(dates, dates.matches("\\[\\{\"date1\":\"[^\"]+\"\\},\\{\"date2\":\"[^\"]+\"\\},\\{\"date3\":\"[^\"]+\"\\}\\]"));
		assertEquals("[{\"MOVIE1\":\"MOVIE1\"},{\"MOVIE2\":\"MOVIE2\"}]", get("/movies", "city", "SALEM"));
		assertEquals("[{\"theatreName\":\"CHENNAI THEATRE - 4\",\"movieName\":\"MOVIE2\"},"
				+ "{\"theatreName\":\"CHENNAI THEATRE - 5\",\"movieName\":\"MOVIE2\"}]",
				get("/theatres", "city", "CHENNAI", "movie", "MOVIE2", "date", date(3)));
		assertEquals("[{\"show1\":\"10.00 AM\",\"bookedSeat\":[]},{\"show2\":\"01.00 PM\",\"bookedSeat\":[]}]",
				get("/shows", "city", "SALEM", "movie", "MOVIE1", "date", date(3), "theatreId", "0"));
	}

	@Test
	public void addseatBooksOnThatDateOnly() throws IOException {
		login("cus1@mail.example", "123");
		// Books seats 7 and 8 for the fourth show on the first date; the second date must stay
		// empty.
		post("/addseat", "city", "ERODE", "movie", "MOVIE3", "date", date(1), "theatreId", "2", "showId", "3", "bookedSeat", "7,8");
		assertEquals(200, status);
		assertEquals("[7,8]", seats("ERODE", "MOVIE3", date(1), 2, 3));
		assertEquals("[]", seats("ERODE", "MOVIE3", date(2), 2, 3));
	}

	@Test
	public void addseatRejectsTheWholeRequestForATakenOrNonNumberSeat() throws IOException {
		login("cus1@mail.example", "123");
		String[] show = { "city", "TRICHY", "movie", "MOVIE2", "date", date(2), "theatreId", "1", "showId", "0", "bookedSeat" };
		// Seat 1 is booked first so the next request collides with it.
		post("/addseat", concat(show, "1"));
		assertEquals(200, status);
		// The body names the taken seat, and seat 2 must not be kept either, as the final "[1]"
		// check shows.
		assertEquals("1", post("/addseat", concat(show, "2,1")));
		assertEquals(400, status);
		// A non-number seat is answered with that token as plain text.
		assertEquals("x", post("/addseat", concat(show, "3,x")));
		assertEquals(400, status);
		assertTrue(type, type.startsWith("text/plain"));
		assertEquals("1a", post("/addseat", concat(show, "4,1a")));
		assertEquals(400, status);
		assertEquals("[1]", seats("TRICHY", "MOVIE2", date(2), 1, 0));
	}

	/**
	 * Copies a with one extra slot so each request can give bookedSeat a different value.
	 */
	static String[] concat(String[] a, String last) {
		String[] all = java.util.Arrays.copyOf(a, a.length + 1);
		all[a.length] = last;
		return all;
	}

	@Test
	public void addticketShowsInTheUsersTickets() throws IOException {
		login("cus2@mail.example", "456");
		post("/addticket", "city", "SALEM", "movie", "MOVIE2", "theatreName", "SALEM THEATRE - 2", "bookedSeat", "3,4",
				"bookedDate", date(2), "showTime", "06.00 PM");
		assertEquals(200, status);
		JSONObject ticket = (JSONObject) ((JSONArray) JSONValue.parse(get("/tickets"))).get(0);
		assertEquals("SALEM THEATRE - 2", ticket.get("theatre"));
		assertEquals("[3,4]", ticket.get("seat").toString());
		assertEquals(date(2), ticket.get("bookedDate"));
		// Logging in as another user replaces the cookie, and that user sees no tickets.
		login("cus3@mail.example", "789");
		assertEquals("[]", get("/tickets"));
	}

	@Test
	public void homeFormLogsIn() throws IOException {
		get("/cities");
		// Location is an absolute URL, so base is cut off to get the path for get.
		String page = get(location.substring(base.length()));
		assertEquals(200, status);
		assertTrue(page, page.contains("action=\"login\"") && page.contains("name=\"email\"") && page.contains("name=\"password\""));
		String before = cookie;
		login("cus1@mail.example", "123");
		// A successful login must hand out a new session cookie.
		assertFalse(cookie, cookie.equals(before));
		assertTrue(get("/cities").startsWith("[{\"city1\""));
	}

	@Test
	public void citiesActionListsTheCities() throws IOException {
		// The Struts .action path renders a page without any login, listing city names without the
		// JSON keys.
		String page = get("/cities.action");
		assertEquals(200, status);
		assertTrue(page, page.matches("(?s).*CHENNAI.*SALEM.*ERODE.*TRICHY.*"));
		assertFalse(page, page.contains("city1"));
	}
}
