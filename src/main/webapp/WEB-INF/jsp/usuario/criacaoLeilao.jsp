<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Criar leilão</title></head>
<body>
<h1>Criar leilão</h1>
<form action="ServletController?action=CriacaoLeilao" method="post">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Comentários: <textarea name="comentarios"></textarea></p>
	<p>Data inicial (dd/mm/aa): <input type="text" name="dataInicial"></p>
	<p>Data final (dd/mm/aa): <input type="text" name="dataFinal"></p>
	<input type="submit" name="acao" value="Criar leilao">
	<input type="submit" name="acao" value="Adicionar lote">
	<input type="submit" name="acao" value="Cancelar">
</form>
</body>
</html>
