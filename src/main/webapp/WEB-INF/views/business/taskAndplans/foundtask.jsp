<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>新建任务</title>
</head>
<body>
<h1>新建任务</h1>
</body>
</html>
