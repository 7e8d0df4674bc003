<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<body>
	<form method="post" action="login">
		<input type="email" name="email" placeholder="email">
		<input type="password" name="password" placeholder="password">
		<input type="submit" value="Login">
	</form>
</body>
</html>
