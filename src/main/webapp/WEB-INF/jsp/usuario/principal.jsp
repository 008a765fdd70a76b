<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<body style="margin: 0">
<c:if test="${not empty imgpath}">
<a href="${link}" target="_top"><img src="${imgpath}" alt="Anúncio" height="100"></a>
</c:if>
</body>
</html>
