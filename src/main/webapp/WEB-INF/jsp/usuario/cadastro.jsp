<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Cadastro</title></head>
<body>
<h1>Cadastro de usuário</h1>
<form action="ServletController?action=CriacaoUsuario" method="post">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Login: <input type="text" name="login"></p>
	<p>Senha: <input type="password" name="senha"></p>
	<p>CPF: <input type="text" name="cpf"></p>
	<p>RG: <input type="text" name="rg"></p>
	<p>Data de nascimento (dd/mm/aa): <input type="text" name="dataNascimento"></p>
	<p>Sexo: <select name="sexo"><option>Masculino</option><option>Feminino</option></select></p>
	<p>Estado civil: <input type="text" name="estadoCivil"></p>
	<p>CEP: <input type="text" name="cep"></p>
	<p>Endereço: <input type="text" name="endereco"></p>
	<p>Bairro: <input type="text" name="bairro"></p>
	<p>Cidade: <input type="text" name="cidade"></p>
	<p>Estado: <input type="text" name="estado"></p>
	<p>E-mail: <input type="text" name="email"></p>
	<p>Telefone: <input type="text" name="telefone"></p>
	<input type="submit" value="Cadastrar">
</form>
</body>
</html>
