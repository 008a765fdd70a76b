/*
 * Command-line check that creates the service with its configured WSDL location, obtains a proxy
 * and prints the three statistics for one fixed identifier.
 */
package webservices.client;

public class ProvaDeConceito
{

	public static void main(String[] args)
	{
		// This first use of the class runs its static setup, which reads WebService.properties and
		// builds the WSDL URL.
		GeracaoEstatisticaAnuncianteWSService service = new GeracaoEstatisticaAnuncianteWSService();
		GeracaoEstatisticaAnuncianteWS port = service.getGeracaoEstatisticaAnuncianteWSPort();
		String cnpj = "31321312412421412";
		// Each print issues its own remote call, one after another.
		System.out.println("Quantidade de cliques: " + port.getQuantidadeCliques(cnpj));
		System.out.println("Quantidade de visualizações:" + port.getQuantidadeVisualizacoes(cnpj));
		System.out.println("CTR (cliques/visualizações)*100:  " + port.getCTR(cnpj));
	}
}
