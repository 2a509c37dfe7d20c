<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>收到的计划</title>
</head>
<body>
<h1>收到的计划</h1>
</body>
</html>
