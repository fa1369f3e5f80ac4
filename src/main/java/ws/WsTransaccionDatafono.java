/*
 * Declares the SOAP contract of a JAX-WS service as a Java interface. It has five operations, and
 * each one has a request wrapper class and a response wrapper class in this package that carry its
 * parameters and result as XML. A client gets an implementation of this interface as a proxy from
 * the service class in this package. Each call then becomes one request and response exchange in
 * the service's target namespace.
 */
package ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WsTransaccionDatafono", targetNamespace = "http://ws/")
@XmlSeeAlso({
    // XmlSeeAlso adds the classes reachable from ObjectFactory to the JAXB context, so wrapper and
    // payload types that are not named in the method signatures can still be marshalled.
    ObjectFactory.class
})
public interface WsTransaccionDatafono {


    // Empty target namespaces on the result and the parameter mean those elements are written
    // unqualified inside the namespaced wrapper element. The Action values are the action URIs
    // sent for the input and output messages.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "reintentarTransaccion", targetNamespace = "http://ws/", className = "ws.ReintentarTransaccion")
    @ResponseWrapper(localName = "reintentarTransaccionResponse", targetNamespace = "http://ws/", className = "ws.ReintentarTransaccionResponse")
    @Action(input = "http://ws/WsTransaccionDatafono/reintentarTransaccionRequest", output = "http://ws/WsTransaccionDatafono/reintentarTransaccionResponse")
    public Reintento reintentarTransaccion(
        @WebParam(name = "id_transaccion", targetNamespace = "")
        String idTransaccion);

    // Unlike the other operations, this one takes a single structured Notificacion object, which
    // is serialized as a child element named parameters inside the wrapper.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "notificarTransaccion", targetNamespace = "http://ws/", className = "ws.NotificarTransaccion")
    @ResponseWrapper(localName = "notificarTransaccionResponse", targetNamespace = "http://ws/", className = "ws.NotificarTransaccionResponse")
    @Action(input = "http://ws/WsTransaccionDatafono/notificarTransaccionRequest", output = "http://ws/WsTransaccionDatafono/notificarTransaccionResponse")
    public NotificacionRespuesta notificarTransaccion(
        @WebParam(name = "parameters", targetNamespace = "")
        Notificacion parameters);

    // The two string parameters become the child elements codigo_ip and empresa, in that order,
    // inside the getTransaccion wrapper. The returned Transaccion is read from the
    // getTransaccionResponse wrapper.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTransaccion", targetNamespace = "http://ws/", className = "ws.GetTransaccion")
    @ResponseWrapper(localName = "getTransaccionResponse", targetNamespace = "http://ws/", className = "ws.GetTransaccionResponse")
    @Action(input = "http://ws/WsTransaccionDatafono/getTransaccionRequest", output = "http://ws/WsTransaccionDatafono/getTransaccionResponse")
    public Transaccion getTransaccion(
        @WebParam(name = "codigo_ip", targetNamespace = "")
        String codigoIp,
        @WebParam(name = "empresa", targetNamespace = "")
        String empresa);

    // Parameter order here is numero_recibo and then codigo_ip, which is the reverse of
    // getTransaccion, where codigo_ip comes first. Callers must pass the receipt number first.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "reversoTransaccion", targetNamespace = "http://ws/", className = "ws.ReversoTransaccion")
    @ResponseWrapper(localName = "reversoTransaccionResponse", targetNamespace = "http://ws/", className = "ws.ReversoTransaccionResponse")
    @Action(input = "http://ws/WsTransaccionDatafono/reversoTransaccionRequest", output = "http://ws/WsTransaccionDatafono/reversoTransaccionResponse")
    public ReversoRespuesta reversoTransaccion(
        @WebParam(name = "numero_recibo", targetNamespace = "")
        String numeroRecibo,
        @WebParam(name = "codigo_ip", targetNamespace = "")
        String codigoIp);

    // Both arguments are plain strings, so estado is sent as free text, and nothing in this
    // interface restricts its values.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "cancelarTransaccion", targetNamespace = "http://ws/", className = "ws.CancelarTransaccion")
    @ResponseWrapper(localName = "cancelarTransaccionResponse", targetNamespace = "http://ws/", className = "ws.CancelarTransaccionResponse")
    @Action(input = "http://ws/WsTransaccionDatafono/cancelarTransaccionRequest", output = "http://ws/WsTransaccionDatafono/cancelarTransaccionResponse")
    public CancelacionRespuesta cancelarTransaccion(
        @WebParam(name = "id_transaccion", targetNamespace = "")
        String idTransaccion,
        @WebParam(name = "estado", targetNamespace = "")
        String estado);

}
