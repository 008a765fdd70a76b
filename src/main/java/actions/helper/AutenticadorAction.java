/*
 * Logs a user in by looking up a Usuario from the "login" and "senha" request parameters through
 * UsuarioDAO. A failed lookup returns to the login page; a successful one stores the user in the
 * session under "usuario", where the other actions read it.
 */
package actions.helper;

import actions.LeilaoAction;
import actions.ServletController;
import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.UsuarioDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Usuario;

public class AutenticadorAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;

	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doPost(request, response);
	}

	/**
	 * Valida Login de usuário
	 */
	private String doPost(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		// Pega informações dos campos
		String login = request.getParameter("login");
		String senha = request.getParameter("senha");

		// Recupera usuario do BD
		UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();
		Usuario usuario = usuarioDAO.selecionarPorLoginESenha(login, senha);

		// Autentica se o usuario existe
		if (usuario == null) {
			// No session state is changed when the lookup returns null.
			return ServletController.getJspLocation() + "usuario/login.jsp";
		}

		// Salva usuario na sessão
		request.getSession().setAttribute("usuario", usuario);
		// This path is relative, not under the configured JSP folder, matching the home page
		// ServletController uses.
		return "index.jsp";
	}
}
