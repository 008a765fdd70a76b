<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Erro</title></head>
<body>
<h1>Erro</h1>
<p>Não foi possível atender ao seu pedido.</p>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
