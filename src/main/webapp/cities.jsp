<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:useBean id="cityList" class="city.CityList" />
<html>
<body>
	<ul>
	<% for (String name : cityList.getCity().keySet()) { %>
		<li><%= name %></li>
	<% } %>
	</ul>
</body>
</html>
