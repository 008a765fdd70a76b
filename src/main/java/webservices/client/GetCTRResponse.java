package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getCTR; the value comes in the element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCTRResponseClient", propOrder = {
    "_return"
})
public class GetCTRResponse {

    // return is a Java keyword, so the field is _return and XmlElement maps it back.
    @XmlElement(name = "return")
    protected double _return;

}
