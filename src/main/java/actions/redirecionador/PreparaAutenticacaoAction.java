/*
 * Sends the user to the login page under the configured JSP folder, whose form is then handled by
 * AutenticadorAction.
 */
package actions.redirecionador;

import actions.LeilaoAction;
import actions.ServletController;
import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Prepara a autenticação de usuário
 */

public class PreparaAutenticacaoAction implements LeilaoAction {

	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return ServletController.getJspLocation() + "usuario/login.jsp";
	}

}
