<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>加班信息</title>
</head>
<body>
<h1>加班信息</h1>
<p>加班申请编号: ${overtimeId}</p>
</body>
</html>
