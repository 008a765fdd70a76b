/*
 * JAXB request wrapper for getCTR; with FIELD access the identifier field is bound directly, and
 * propOrder makes it the only child element.
 */
package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCTRClient", propOrder = {
    "anuncianteCNPJ"
})
public class GetCTR {

    // Serialized as the unqualified anuncianteCNPJ element.
    protected String anuncianteCNPJ;


    public String getAnuncianteCNPJ() {
        return anuncianteCNPJ;
    }


    public void setAnuncianteCNPJ(String value) {
        this.anuncianteCNPJ = value;
    }

}
