<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<body style="margin: 0">
<a href="${link}" target="_top"><img src="${imgpath}" alt="Anúncio" height="100"></a>
</body>
</html>
