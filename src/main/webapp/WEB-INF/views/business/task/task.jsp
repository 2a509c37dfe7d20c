<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>任务日历</title>
</head>
<body>
<h1>任务日历</h1>
</body>
</html>
