package webservices.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://server.webservices/", name = "GeracaoEstatisticaAnuncianteWS")
@XmlSeeAlso(ObjectFactory.class)
public interface GeracaoEstatisticaAnuncianteWS {


    /**
     * Sends the identifier inside a GetQuantidadeCliques wrapper and reads the int out of
     * getQuantidadeCliquesResponse; the empty targetNamespace leaves the parameter and result
     * elements unqualified.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getQuantidadeCliques", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeCliques")
    @ResponseWrapper(localName = "getQuantidadeCliquesResponse", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeCliquesResponse")
    public int getQuantidadeCliques(
        @WebParam(name = "anuncianteCNPJ", targetNamespace = "")
        String anuncianteCNPJ);

    /**
     * Uses the same wrapping scheme as the clicks call, with GetQuantidadeVisualizacoes and its
     * response element.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getQuantidadeVisualizacoes", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeVisualizacoes")
    @ResponseWrapper(localName = "getQuantidadeVisualizacoesResponse", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeVisualizacoesResponse")
    public int getQuantidadeVisualizacoes(
        @WebParam(name = "anuncianteCNPJ", targetNamespace = "")
        String anuncianteCNPJ);


    /**
     * Unlike the two count operations, the result of this call is read as a double.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCTR", targetNamespace = "http://server.webservices/", className = "webservices.client.GetCTR")
    @ResponseWrapper(localName = "getCTRResponse", targetNamespace = "http://server.webservices/", className = "webservices.client.GetCTRResponse")
    public double getCTR(
        @WebParam(name = "anuncianteCNPJ", targetNamespace = "")
        String anuncianteCNPJ);

}
