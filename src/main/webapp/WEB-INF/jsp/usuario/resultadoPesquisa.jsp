<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Resultado da pesquisa</title></head>
<body>
<h1>Leilões com "<c:out value="${padrao}"/>"</h1>
<c:if test="${empty listaLeiloes}"><p>Nenhum leilão encontrado.</p></c:if>
<ul>
	<c:forEach var="leilao" items="${listaLeiloes}">
		<li><a href="ServletController?action=SelecaoLeilao&leilaoId=${leilao.id}"><c:out value="${leilao.nome}"/></a>
			(${leilao.dataInicial} a ${leilao.dataFinal})</li>
	</c:forEach>
</ul>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
