<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Adicionar lote</title></head>
<body>
<h1>Adicionar lote</h1>
<form action="ServletController?action=CriacaoLote" method="post">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Descrição: <textarea name="descricao"></textarea></p>
	<p>Lance inicial: <input type="text" name="lance"></p>
	<p>Incremento: <input type="text" name="incremento"></p>
	<input type="submit" name="acao" value="Adicionar lote e encerrar">
	<input type="submit" name="acao" value="Adicionar lote e continuar">
	<input type="submit" name="acao" value="Cancelar">
</form>
</body>
</html>
