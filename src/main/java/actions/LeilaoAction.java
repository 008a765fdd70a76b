package actions;

import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Ação executada pelo ServletController, que a carrega pelo nome
 * (parâmetro "action"). Retorna o caminho para onde encaminhar,
 * ou null quando a própria ação já respondeu.
 */
public interface LeilaoAction {

	/**
	 * Failures are thrown as LeilaoException rather than returned as a path.
	 */
	String executar(HttpServletRequest request, HttpServletResponse response)
			throws LeilaoException;

}
