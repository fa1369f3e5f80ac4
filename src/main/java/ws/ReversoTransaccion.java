package ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para reversoTransaccion complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="reversoTransaccion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="numero_recibo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codigo_ip" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reversoTransaccion", propOrder = {
    "numeroRecibo",
    "codigoIp"
})
public class ReversoTransaccion {

    // propOrder writes numero_recibo before codigo_ip. Both are optional, so a null value omits
    // its element.
    @XmlElement(name = "numero_recibo")
    protected String numeroRecibo;
    // The explicit name gives codigo_ip. This is the same wire name GetTransaccion uses.
    @XmlElement(name = "codigo_ip")
    protected String codigoIp;

    /**
     * Obtiene el valor de la propiedad numeroRecibo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroRecibo() {
        return numeroRecibo;
    }

    /**
     * Define el valor de la propiedad numeroRecibo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroRecibo(String value) {
        this.numeroRecibo = value;
    }

    /**
     * Obtiene el valor de la propiedad codigoIp.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoIp() {
        return codigoIp;
    }

    /**
     * Define el valor de la propiedad codigoIp.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoIp(String value) {
        this.codigoIp = value;
    }

}
