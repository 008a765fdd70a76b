/*
 * Counts a click on an advertiser and sends the browser to its site. The advertiser id comes from
 * the "anuncianteId" session attribute; the record is loaded, its click count incremented and
 * saved through AnuncianteDAO, and then a redirect is issued.
 */
package actions.helper;

import actions.LeilaoAction;
import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.DAOFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

public class AdicionaCliqueAnuncianteAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;

	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doGet(request, response);
	}

	/**
	 * Redireciona o usuario para o site do anunciante
	 */
	private String doGet(HttpServletRequest request, HttpServletResponse response)
			throws LeilaoException {
		// Captura o ID do anunciante da sessão
		AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
		// The id is cast to Integer, so the session attribute must hold an Integer.
		Anunciante anunciante = anuncianteDAO
				.selecionarPorId((Integer) request.getSession().getAttribute(
						"anuncianteId"));

		// Incrementa numero de cliques
		atualizarQuantidadeCliques(anunciante);

		// Redireciona usuário
		try {
			// Since the click was saved before this call, it is already recorded even if the
			// redirect throws.
			response.sendRedirect(anunciante.getSite());
		} catch (IOException e) {
			System.out.println("IOException na redirecão para site do anunciante");
			e.printStackTrace();
		}

		// Returning null stops ServletController from forwarding after the redirect has been sent.
		return null;
	}

	private void atualizarQuantidadeCliques(Anunciante anunciante) {
		anunciante.setCliques(anunciante.getCliques() + 1);
		DAOFactory.getInstance().getAnuncianteDAO().atualizar(anunciante);
	}

}
