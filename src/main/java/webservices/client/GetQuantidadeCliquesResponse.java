package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getQuantidadeCliques; the value comes in the element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getQuantidadeCliquesResponseClient", propOrder = {
    "_return"
})
public class GetQuantidadeCliquesResponse {

    // Field is _return since return is a keyword; an absent element leaves the int at 0.
    @XmlElement(name = "return")
    protected int _return;

}
