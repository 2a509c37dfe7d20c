<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>新建计划</title>
</head>
<body>
<h1>新建计划</h1>
<ul>
<c:forEach items="${projectList}" var="p">
<li><c:out value="${p.projectName}"/></li>
</c:forEach>
</ul>
</body>
</html>
