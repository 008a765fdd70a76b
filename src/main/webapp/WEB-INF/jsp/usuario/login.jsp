<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Entrar</title></head>
<body>
<h1>Entrar</h1>
<form action="ServletController?action=helper.Autenticador" method="post">
	<p>Login: <input type="text" name="login"></p>
	<p>Senha: <input type="password" name="senha"></p>
	<input type="submit" value="Entrar">
</form>
<p><a href="ServletController?action=redirecionador.PreparaCriacaoUsuario">Cadastrar-se</a> | <a href="index.jsp">Página inicial</a></p>
</body>
</html>
