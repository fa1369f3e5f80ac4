/*
 * Builds the client-side entry point to the service. A static initializer resolves the WSDL
 * address once per class load, using the wsdatafono.wsdl system property when it is set and a
 * fixed default otherwise. Constructors without a URL use that resolved address, while the other
 * constructors pass the caller's values straight to Service. The port methods then ask the base
 * class for a proxy that implements WsTransaccionDatafono, so a caller constructs this class first
 * and then fetches a port.
 */
package ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WsTransaccionDatafono", targetNamespace = "http://ws/", wsdlLocation = "https://www.terminal-gateway.example:8443/wsdatafono/WsTransaccionDatafono?wsdl")
public class WsTransaccionDatafono_Service
    extends Service
{

    /**
     * After class initialization exactly one of these two fields is non-null: the parsed URL on
     * success, or the wrapped parse error on failure.
     */
    private final static URL WSTRANSACCIONDATAFONO_WSDL_LOCATION;
    private final static WebServiceException WSTRANSACCIONDATAFONO_EXCEPTION;
    private final static QName WSTRANSACCIONDATAFONO_QNAME = new QName("http://ws/", "WsTransaccionDatafono");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // The property is read only here, during class initialization, so setting it after the
            // class is first loaded does not change the stored location.
            url = new URL(System.getProperty("wsdatafono.wsdl", "https://www.terminal-gateway.example:8443/wsdatafono/WsTransaccionDatafono?wsdl"));
        } catch (MalformedURLException ex) {
            // Storing the error instead of throwing it keeps class loading from failing. The error
            // surfaces later, from the constructors that rely on the default location.
            e = new WebServiceException(ex);
        }
        WSTRANSACCIONDATAFONO_WSDL_LOCATION = url;
        WSTRANSACCIONDATAFONO_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException before reaching Service if the configured location was
     * malformed.
     */
    public WsTransaccionDatafono_Service() {
        super(__getWsdlLocation(), WSTRANSACCIONDATAFONO_QNAME);
    }

    public WsTransaccionDatafono_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), WSTRANSACCIONDATAFONO_QNAME, features);
    }

    /**
     * Constructors that take an explicit URL never consult the stored location, so they work even
     * when the property held a malformed value.
     */
    public WsTransaccionDatafono_Service(URL wsdlLocation) {
        super(wsdlLocation, WSTRANSACCIONDATAFONO_QNAME);
    }

    public WsTransaccionDatafono_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WSTRANSACCIONDATAFONO_QNAME, features);
    }

    public WsTransaccionDatafono_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WsTransaccionDatafono_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WsTransaccionDatafono
     */
    @WebEndpoint(name = "WsTransaccionDatafonoPort")
    public WsTransaccionDatafono getWsTransaccionDatafonoPort() {
        // Asks the base Service for a proxy bound to the named port and typed as the service
        // interface.
        return super.getPort(new QName("http://ws/", "WsTransaccionDatafonoPort"), WsTransaccionDatafono.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WsTransaccionDatafono
     */
    @WebEndpoint(name = "WsTransaccionDatafonoPort")
    public WsTransaccionDatafono getWsTransaccionDatafonoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://ws/", "WsTransaccionDatafonoPort"), WsTransaccionDatafono.class, features);
    }

    /**
     * The same exception instance is rethrown on every call, because it is created only once, in
     * the static initializer.
     */
    private static URL __getWsdlLocation() {
        if (WSTRANSACCIONDATAFONO_EXCEPTION!= null) {
            throw WSTRANSACCIONDATAFONO_EXCEPTION;
        }
        return WSTRANSACCIONDATAFONO_WSDL_LOCATION;
    }

}
