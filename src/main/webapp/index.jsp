<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão</title></head>
<body>
<h1>Leilão</h1>
<c:if test="${not empty usuario}"><p>Olá, <c:out value="${usuario.nome}"/>.</p></c:if>
<ul>
	<li><a href="ServletController?action=redirecionador.PreparaCriacaoUsuario">Cadastrar-se</a></li>
	<li><a href="ServletController?action=redirecionador.PreparaAutenticacao">Entrar</a></li>
	<li><a href="ServletController?action=redirecionador.PreparaCriacaoLeilao">Criar leilão</a></li>
	<li><a href="ServletController?action=SelecaoMeusLeiloes">Meus leilões</a></li>
	<li><a href="ServletController?action=SelecaoMeusLances">Meus lances</a></li>
</ul>
<h2>Administração</h2>
<ul>
	<li><a href="ServletController?action=redirecionador.PreparaCriacaoAnunciante">Novo anunciante</a></li>
	<li><a href="ServletController?action=SelecaoAnunciantes">Anunciantes</a></li>
	<li><a href="ServletController?action=redirecionador.PreparaEstatisticaAnunciante">Estatísticas de anunciante</a></li>
	<li><a href="EstatisticaAnuncianteWS?wsdl">Web service de estatísticas (WSDL)</a></li>
</ul>
<form action="ServletController?action=PesquisaLeilao" method="post">
	Procurar leilões: <input type="text" name="padrao">
	<input type="submit" name="acao" value="Procurar">
</form>
<iframe src="ServletController?action=Principal" width="500" height="120" frameborder="0"></iframe>
</body>
</html>
