/*
 * Serves an advertiser's click count, view count and click-through percentage as SOAP operations,
 * each reading the advertiser by CNPJ.
 */
package webservices.server;

import dao.DAOFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import model.Anunciante;

@WebService
public class GeracaoEstatisticaAnuncianteWS {

	@WebMethod
	public int getQuantidadeCliques(@WebParam(name="anuncianteCNPJ") String cnpj) {
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
		
		return anunciante.getCliques();
	}
	
	@WebMethod
	public int getQuantidadeVisualizacoes(@WebParam(name="anuncianteCNPJ") String cnpj) {
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
		
		return anunciante.getVisualizacoes();
	}
	
	@WebMethod
	public double getCTR(@WebParam(name="anuncianteCNPJ") String cnpj) {
		Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
		
		int numeroCliques = anunciante.getCliques();
		
		int numeroVisualizacoes = anunciante.getVisualizacoes();
		
		double retorno;
		
		// Zero views yields 0 rather than NaN or Infinity from dividing by zero.
		if (numeroVisualizacoes == 0) {
			retorno = 0;
		} else {
			// The Double divisor forces floating-point division: 3 clicks over 200 views gives
			// 0.015, times 100 is 1.5.
			retorno = numeroCliques / new Double(numeroVisualizacoes) * 100;
		}
		
		return retorno;
	}
}
