<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Novo anunciante</title></head>
<body>
<h1>Novo anunciante</h1>
<form action="ServletController?action=CriacaoAnunciante" method="post" enctype="multipart/form-data">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Razão social: <input type="text" name="razaoSocial"></p>
	<p>Anuncia desde (dd/mm/aa): <input type="text" name="anunciaDesde"></p>
	<p>Anuncia até (dd/mm/aa): <input type="text" name="anunciaAte"></p>
	<p>E-mail: <input type="text" name="email"></p>
	<p>Endereço: <input type="text" name="endereco"></p>
	<p>CNPJ: <input type="text" name="cnpj"></p>
	<p>Site: <input type="text" name="site"></p>
	<p>Anúncio (imagem): <input type="file" name="anuncio"></p>
	<input type="submit" value="Cadastrar">
</form>
</body>
</html>
