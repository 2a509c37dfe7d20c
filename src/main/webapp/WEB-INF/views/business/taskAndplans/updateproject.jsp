<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>更新项目</title>
</head>
<body>
<h1>更新项目</h1>
<%@ include file="projectfields.jspf" %>
</body>
</html>
