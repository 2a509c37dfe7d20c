<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>邮件</title>
</head>
<body>
<h1>邮件</h1>
</body>
</html>
