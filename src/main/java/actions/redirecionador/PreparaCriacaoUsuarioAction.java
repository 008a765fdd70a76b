/*
 * Returns the path of the user registration page under the configured JSP folder without reading
 * the request.
 */
package actions.redirecionador;

import actions.LeilaoAction;
import actions.ServletController;
import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PreparaCriacaoUsuarioAction implements LeilaoAction {

	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return ServletController.getJspLocation() + "usuario/cadastro.jsp";
	}

}
