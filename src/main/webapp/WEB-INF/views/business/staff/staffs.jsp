<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>人员列表</title>
</head>
<body>
<h1>人员列表</h1>
</body>
</html>
