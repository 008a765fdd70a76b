/*
 * Builds the JAX-WS service object that locates the statistics endpoint and hands out typed
 * proxies for it. A static initializer reads host, port and context from the classpath file
 * WebService.properties, falling back to a default for each missing key, and composes the WSDL URL
 * once per class load. The no-argument constructor uses that URL, and
 * getGeracaoEstatisticaAnuncianteWSPort returns a proxy implementing
 * GeracaoEstatisticaAnuncianteWS.
 */
package webservices.client;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GeracaoEstatisticaAnuncianteWSService")
public class GeracaoEstatisticaAnuncianteWSService
        extends Service
{

    /**
     * Computed once in the static block; it stays null if URL construction fails.
     */
    private final static URL GERACAOESTATISTICAANUNCIANTEWSSERVICE_WSDL_LOCATION;

    static {
    	URL url = null;
    	try {
    		Properties properties = carregarProperties();
    		String host = lerHost(properties);
    		int port = lerPort(properties);
    		String context = lerContext(properties);
			url = new URL("http", host, port, context + "/EstatisticaAnuncianteWS?wsdl");
		} catch (MalformedURLException e) {
			// Only MalformedURLException is caught here; a non-numeric webservice.port makes
			// parseInt throw NumberFormatException out of the static block.
			e.printStackTrace();
		}
    	GERACAOESTATISTICAANUNCIANTEWSSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply their own WSDL location and service name instead of the configured ones.
     */
    public GeracaoEstatisticaAnuncianteWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }
    
    private static int lerPort(Properties properties)
    {
        return Integer.parseInt(properties.getProperty("webservice.port", "8080"));
    }
    
    private static String lerHost(Properties properties)
    {
        return properties.getProperty("webservice.host", "localhost");
    }
    
    private static String lerContext(Properties properties)
    {
        return properties.getProperty("webservice.context", "/leilao");
    }
    
    private static Properties carregarProperties()
    {
    	// The leading slash resolves the name from the classpath root rather than from this
    	// class's package.
    	InputStream is = GeracaoEstatisticaAnuncianteWSService.class.getResourceAsStream("/WebService.properties");
    	Properties properties = new Properties();
    	if (is != null) {
    		// Try-with-resources on the existing variable closes the stream once loading ends.
    		try (is) {
				properties.load(is);
			} catch (IOException e) {
				System.out.println("Nao foi possivel ler o arquivo WebService.properties. [" + e.getMessage() + "]");
			}
    	} else {
    		System.out.println("Nao encontrado arquivo WebService.properties.");
    	}
    	// Returned even when empty, so every lookup then falls back to its default.
    	return properties;
    }

    public GeracaoEstatisticaAnuncianteWSService() {
        super(GERACAOESTATISTICAANUNCIANTEWSSERVICE_WSDL_LOCATION, new QName("http://server.webservices/", "GeracaoEstatisticaAnuncianteWSService"));
    }


    @WebEndpoint(name = "GeracaoEstatisticaAnuncianteWSPort")
    public GeracaoEstatisticaAnuncianteWS getGeracaoEstatisticaAnuncianteWSPort() {
        // The port QName has to match the endpoint name in the WSDL for the proxy lookup to
        // succeed.
        return super.getPort(new QName("http://server.webservices/", "GeracaoEstatisticaAnuncianteWSPort"), GeracaoEstatisticaAnuncianteWS.class);
    }


    @WebEndpoint(name = "GeracaoEstatisticaAnuncianteWSPort")
    public GeracaoEstatisticaAnuncianteWS getGeracaoEstatisticaAnuncianteWSPort(WebServiceFeature... features) {
        // Passes the given WebServiceFeature options through to proxy creation.
        return super.getPort(new QName("http://server.webservices/", "GeracaoEstatisticaAnuncianteWSPort"), GeracaoEstatisticaAnuncianteWS.class, features);
    }

}
