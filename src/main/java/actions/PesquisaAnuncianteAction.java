/*
 * Looks up an advertiser by CNPJ. When one is found, its clicks, views and CTR are filled from the
 * statistics web service before the statistics page is shown.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

import webservices.client.GeracaoEstatisticaAnuncianteWS;
import webservices.client.GeracaoEstatisticaAnuncianteWSService;

public class PesquisaAnuncianteAction implements LeilaoAction {
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		return doPost(request, response);
	}

	private String doPost(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		String cnpj = request.getParameter("cnpj");
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
		
		if (anunciante != null) {
			GeracaoEstatisticaAnuncianteWSService service = new GeracaoEstatisticaAnuncianteWSService();
			GeracaoEstatisticaAnuncianteWS port = service.getGeracaoEstatisticaAnuncianteWSPort();
			
			// Three separate service calls are made, one per figure. The values change only the
			// object shown on this page, since nothing here writes them back.
			anunciante.setCliques(port.getQuantidadeCliques(cnpj));
			anunciante.setVisualizacoes(port.getQuantidadeVisualizacoes(cnpj));
			anunciante.setCTR(port.getCTR(cnpj));
			
			request.setAttribute("anunciante", anunciante);
		}
		
		// Set even when no advertiser matched, so "buscou" marks that a search ran while
		// "anunciante" stays absent.
		request.setAttribute("buscou", true);
		return ServletController.getJspLocation() + "admin/estatisticaAnunciante.jsp";
	}
}
