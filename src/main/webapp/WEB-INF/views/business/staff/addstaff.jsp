<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>添加人员</title>
</head>
<body>
<h1>添加人员</h1>
</body>
</html>
