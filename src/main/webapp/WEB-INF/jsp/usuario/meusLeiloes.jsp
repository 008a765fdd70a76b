<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Meus leilões</title></head>
<body>
<h1>Meus leilões</h1>
<table border="1">
	<tr><th>Leilão</th><th>Início</th><th>Fim</th><th>Comentários</th></tr>
	<c:forEach var="leilao" items="${listaMeusLeiloes}">
		<tr>
			<td><a href="ServletController?action=SelecaoLeilao&leilaoId=${leilao.id}"><c:out value="${leilao.nome}"/></a></td>
			<td>${leilao.dataInicial}</td><td>${leilao.dataFinal}</td>
			<td><c:out value="${leilao.comentarios}"/></td>
		</tr>
	</c:forEach>
</table>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
