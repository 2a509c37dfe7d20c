<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>项目</title>
</head>
<body>
<h1>项目</h1>
</body>
</html>
