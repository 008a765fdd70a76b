<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Estatísticas de anunciante</title></head>
<body>
<h1>Estatísticas de anunciante</h1>
<form action="ServletController?action=PesquisaAnunciante" method="post">
	CNPJ: <input type="text" name="cnpj">
	<input type="submit" value="Pesquisar">
</form>
<c:choose>
	<c:when test="${not empty anunciante}">
		<h2><c:out value="${anunciante.nome}"/></h2>
		<p>Cliques: ${anunciante.cliques}</p>
		<p>Visualizações: ${anunciante.visualizacoes}</p>
		<p>CTR: ${anunciante.CTR}%</p>
	</c:when>
	<c:when test="${buscou}"><p>Anunciante não encontrado.</p></c:when>
</c:choose>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
