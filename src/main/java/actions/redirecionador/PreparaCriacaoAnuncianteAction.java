package actions.redirecionador;

import actions.LeilaoAction;
import actions.ServletController;
import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/***
 * Action responsável por redirecionar o admin para a pagina de criação de anunciante
 */
public class PreparaCriacaoAnuncianteAction implements LeilaoAction {

	/**
	 * Builds no data; the path under jsp-location is the whole result, and the controller forwards
	 * there.
	 */
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException {
		return ServletController.getJspLocation() + "admin/cadastroAnunciante.jsp";
	}

}
