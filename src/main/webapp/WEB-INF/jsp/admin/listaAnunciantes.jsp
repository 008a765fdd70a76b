<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Anunciantes</title></head>
<body>
<h1>Anunciantes</h1>
<table border="1">
	<tr><th>Nome</th><th>Razão social</th><th>CNPJ</th><th>Site</th><th>Anúncio</th><th>Anuncia de</th><th>até</th><th>Cliques</th><th>Visualizações</th></tr>
	<c:forEach var="anunciante" items="${anunciantes}">
		<tr>
			<td><c:out value="${anunciante.nome}"/></td><td><c:out value="${anunciante.razaoSocial}"/></td>
			<td><c:out value="${anunciante.cnpj}"/></td><td><c:out value="${anunciante.site}"/></td>
			<td><c:out value="${anunciante.anuncio}"/></td>
			<td>${anunciante.anunciaDesde}</td><td>${anunciante.anunciaAte}</td>
			<td>${anunciante.cliques}</td><td>${anunciante.visualizacoes}</td>
		</tr>
	</c:forEach>
</table>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
