<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>任务信息</title>
</head>
<body>
<h1>任务信息</h1>
<p>任务编号: ${taskId}</p>
</body>
</html>
