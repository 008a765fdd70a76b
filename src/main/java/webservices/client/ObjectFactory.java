/*
 * Registry that JAXB consults to create the request and response wrapper objects of the statistics
 * service and to map them to their XML element names. The no-argument create methods return fresh
 * empty beans. The overloads that take a bean wrap it in a JAXBElement carrying one of the QName
 * constants below, so the root element name comes from this factory rather than from the bean
 * class.
 */
package webservices.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetQuantidadeCliquesResponse_QNAME           = new QName("http://server.webservices/", "getQuantidadeCliquesResponse");
    private final static QName _GetQuantidadeVisualizacoes_QNAME             = new QName("http://server.webservices/", "getQuantidadeVisualizacoes");
    private final static QName _GetQuantidadeCliques_QNAME                   = new QName("http://server.webservices/", "getQuantidadeCliques");
    private final static QName _GetCTRResponse_QNAME                         = new QName("http://server.webservices/", "getCTRResponse");
    private final static QName _GetCTR_QNAME                                 = new QName("http://server.webservices/", "getCTR");
    private final static QName _GetQuantidadeVisualizacoesResponse_QNAME     = new QName("http://server.webservices/", "getQuantidadeVisualizacoesResponse");


    /**
     * JAXB instantiates the registry reflectively, so it needs a public no-argument constructor.
     */
    public ObjectFactory() {
    }


    /**
     * Plain bean creators, one per wrapper class; each call returns a new instance, and no state
     * is shared between calls.
     */
    public GetCTR createGetCTR() {
        return new GetCTR();
    }


    public GetQuantidadeVisualizacoesResponse createGetQuantidadeVisualizacoesResponse() {
        return new GetQuantidadeVisualizacoesResponse();
    }


    public GetQuantidadeVisualizacoes createGetQuantidadeVisualizacoes() {
        return new GetQuantidadeVisualizacoes();
    }


    public GetQuantidadeCliques createGetQuantidadeCliques() {
        return new GetQuantidadeCliques();
    }


    public GetQuantidadeCliquesResponse createGetQuantidadeCliquesResponse() {
        return new GetQuantidadeCliquesResponse();
    }


    public GetCTRResponse createGetCTRResponse() {
        return new GetCTRResponse();
    }


    /**
     * Declarations like this one let JAXB marshal and unmarshal GetQuantidadeCliquesResponse as
     * the root element getQuantidadeCliquesResponse.
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeCliquesResponse")
    public JAXBElement<GetQuantidadeCliquesResponse> createGetQuantidadeCliquesResponse(GetQuantidadeCliquesResponse value) {
        // The null scope argument makes this a global element declaration rather than one local to
        // an enclosing type.
        return new JAXBElement<GetQuantidadeCliquesResponse>(_GetQuantidadeCliquesResponse_QNAME, GetQuantidadeCliquesResponse.class, null, value);
    }


    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeVisualizacoes")
    public JAXBElement<GetQuantidadeVisualizacoes> createGetQuantidadeVisualizacoes(GetQuantidadeVisualizacoes value) {
        return new JAXBElement<GetQuantidadeVisualizacoes>(_GetQuantidadeVisualizacoes_QNAME, GetQuantidadeVisualizacoes.class, null, value);
    }


    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeCliques")
    public JAXBElement<GetQuantidadeCliques> createGetQuantidadeCliques(GetQuantidadeCliques value) {
        return new JAXBElement<GetQuantidadeCliques>(_GetQuantidadeCliques_QNAME, GetQuantidadeCliques.class, null, value);
    }


    @XmlElementDecl(namespace = "http://server.webservices/", name = "getCTRResponse")
    public JAXBElement<GetCTRResponse> createGetCTRResponse(GetCTRResponse value) {
        return new JAXBElement<GetCTRResponse>(_GetCTRResponse_QNAME, GetCTRResponse.class, null, value);
    }


    @XmlElementDecl(namespace = "http://server.webservices/", name = "getCTR")
    public JAXBElement<GetCTR> createGetCTR(GetCTR value) {
        return new JAXBElement<GetCTR>(_GetCTR_QNAME, GetCTR.class, null, value);
    }


    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeVisualizacoesResponse")
    public JAXBElement<GetQuantidadeVisualizacoesResponse> createGetQuantidadeVisualizacoesResponse(GetQuantidadeVisualizacoesResponse value) {
        return new JAXBElement<GetQuantidadeVisualizacoesResponse>(_GetQuantidadeVisualizacoesResponse_QNAME, GetQuantidadeVisualizacoesResponse.class, null, value);
    }

}
