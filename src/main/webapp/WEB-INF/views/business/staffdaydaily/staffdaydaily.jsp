<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>员工日总结</title>
</head>
<body>
<h1>员工日总结</h1>
</body>
</html>
