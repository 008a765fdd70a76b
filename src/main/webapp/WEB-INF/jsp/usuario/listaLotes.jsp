<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Lotes</title></head>
<body>
<h1><c:choose><c:when test="${origem == 'meusLances'}">Meus lances</c:when><c:otherwise>Lotes do leilão</c:otherwise></c:choose></h1>
<c:forEach var="leilao" items="${listaLeilao}">
	<h2><c:out value="${leilao.nome}"/></h2>
	<ul>
		<c:forEach var="lote" items="${leilao.listaLotes}">
			<li><a href="ServletController?action=SelecaoLote&loteId=${lote.id}"><c:out value="${lote.nome}"/></a></li>
		</c:forEach>
	</ul>
</c:forEach>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
