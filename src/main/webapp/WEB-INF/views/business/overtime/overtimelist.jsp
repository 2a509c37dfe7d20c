<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>加班申请列表</title>
</head>
<body>
<h1>加班申请列表</h1>
</body>
</html>
