<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Lote</title></head>
<body>
<h1><c:out value="${lote.nome}"/></h1>
<p><c:out value="${lote.descricao}"/></p>
<p>Lance inicial: ${lote.lanceInicial} &mdash; incremento: ${lote.incremento}</p>
<h2>Lances</h2>
<ul>
	<c:forEach var="lance" items="${lote.listaLances}">
		<li>${lance.valor} por <c:out value="${lance.licitante.nome}"/></li>
	</c:forEach>
</ul>
<form action="ServletController?action=CriacaoLance" method="post">
	<input type="hidden" name="loteId" value="${lote.id}">
	Lance: <input type="text" name="lance">
	<input type="submit" name="acao" value="Dar lance">
</form>
<h2>Mensagens</h2>
<ul>
	<c:forEach var="mensagem" items="${lote.listaMensagem}">
		<li><c:out value="${mensagem.autor.nome}"/>: <c:out value="${mensagem.mensagem}"/></li>
	</c:forEach>
</ul>
<form action="ServletController?action=CriacaoMensagem" method="post">
	<input type="hidden" name="loteId" value="${lote.id}">
	<textarea name="comentario"></textarea>
	<input type="submit" name="acao" value="Enviar">
</form>
<p><a href="index.jsp">Página inicial</a></p>
</body>
</html>
