<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>项目信息</title>
</head>
<body>
<h1>项目信息</h1>
<%@ include file="projectfields.jspf" %>
</body>
</html>
