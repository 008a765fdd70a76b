/*
 * JAXB request wrapper for getQuantidadeCliques; FIELD access binds the identifier field directly,
 * and propOrder makes it the single child element.
 */
package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getQuantidadeCliquesClient", propOrder = {
    "anuncianteCNPJ"
})
public class GetQuantidadeCliques {

    // Serialized as the unqualified anuncianteCNPJ element.
    protected String anuncianteCNPJ;


    public String getAnuncianteCNPJ() {
        return anuncianteCNPJ;
    }


    public void setAnuncianteCNPJ(String value) {
        this.anuncianteCNPJ = value;
    }

}
