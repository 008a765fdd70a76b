/*
 * Registers a new user from a submitted form. executar hands the request to doPost, which copies
 * each request parameter into a Usuario and parses the birth date with the dd/MM/yy pattern. It
 * then saves the user through the UsuarioDAO taken from DAOFactory and returns the login page
 * path, built on ServletController.getJspLocation(), for the controller to forward to. A date that
 * fails to parse, or a null id returned by criar, ends the action with a LeilaoException instead
 * of a path.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.UsuarioDAO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Usuario;

/**
 * Action responsável por
 * cadastrar um novo usuário.
 */
public class CriacaoUsuarioAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doPost(request, response);
	}

	private String doPost(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		Usuario usuario = new Usuario();
		// A new formatter is made on each call because SimpleDateFormat keeps mutable state. The
		// two-digit year is placed by SimpleDateFormat within 80 years before and 20 years after
		// the current date.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");

		// 1. Armazena as informações no objeto Usuario
		usuario.setNome(request.getParameter("nome"));
		usuario.setLogin(request.getParameter("login"));
		usuario.setSenha(request.getParameter("senha"));
		usuario.setCpf(request.getParameter("cpf"));
		usuario.setRg(request.getParameter("rg"));
		try {
			// DateFormat.parse ignores text after a valid date. Text that does not start with a
			// date raises ParseException, which is wrapped below.
			usuario.setDataNascimento(formatter.parse(request.getParameter("dataNascimento")));
		} catch (ParseException e) {
			throw new LeilaoException("Erro parseando data", e);
		}
		usuario.setSexo(request.getParameter("sexo"));
		usuario.setEstadoCivil(request.getParameter("estadoCivil"));
		usuario.setCep(request.getParameter("cep"));
		usuario.setEndereco(request.getParameter("endereco"));
		usuario.setBairro(request.getParameter("bairro"));
		usuario.setCidade(request.getParameter("cidade"));
		usuario.setEstado(request.getParameter("estado"));
		usuario.setEmail(request.getParameter("email"));
		usuario.setTelefone(request.getParameter("telefone"));

		// 2. Persiste esse usuário no banco de dados
		UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();
		// criar returns the new id, so a null result is treated as a failed save.
		if (usuarioDAO.criar(usuario) == null)
			throw new LeilaoException("Erro salvando o usuário", null);

		return ServletController.getJspLocation() + "usuario/login.jsp"; // Encaminha para o login.
	}
}
