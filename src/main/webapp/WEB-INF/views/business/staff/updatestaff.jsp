<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>更新人员信息</title>
</head>
<body>
<h1>更新人员信息</h1>
<p>人员编号: ${staffId}</p>
</body>
</html>
