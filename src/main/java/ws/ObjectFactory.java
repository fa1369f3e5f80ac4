package ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ws package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private static final QName _NotificarTransaccionResponse_QNAME = new QName("http://ws/",
			"notificarTransaccionResponse");
	private static final QName _CancelarTransaccion_QNAME = new QName("http://ws/", "cancelarTransaccion");
	private static final QName _NotificarTransaccion_QNAME = new QName("http://ws/", "notificarTransaccion");
	private static final QName _ReversoTransaccion_QNAME = new QName("http://ws/", "reversoTransaccion");
	private static final QName _CancelarTransaccionResponse_QNAME = new QName("http://ws/",
			"cancelarTransaccionResponse");
	private static final QName _GetTransaccion_QNAME = new QName("http://ws/", "getTransaccion");
	private static final QName _GetTransaccionResponse_QNAME = new QName("http://ws/", "getTransaccionResponse");
	private static final QName _ReintentarTransaccion_QNAME = new QName("http://ws/", "reintentarTransaccion");
	private static final QName _ReversoTransaccionResponse_QNAME = new QName("http://ws/",
			"reversoTransaccionResponse");
	private static final QName _ReintentarTransaccionResponse_QNAME = new QName("http://ws/",
			"reintentarTransaccionResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: ws
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link NotificarTransaccionResponse }
	 * 
	 */
	public NotificarTransaccionResponse createNotificarTransaccionResponse() {
		// The no-argument creators return a new empty instance on every call: int fields start at
		// 0 and string and object fields at null.
		return new NotificarTransaccionResponse();
	}

	/**
	 * Create an instance of {@link CancelarTransaccion }
	 * 
	 */
	public CancelarTransaccion createCancelarTransaccion() {
		return new CancelarTransaccion();
	}

	/**
	 * Create an instance of {@link NotificarTransaccion }
	 * 
	 */
	public NotificarTransaccion createNotificarTransaccion() {
		return new NotificarTransaccion();
	}

	/**
	 * Create an instance of {@link ReversoTransaccion }
	 * 
	 */
	public ReversoTransaccion createReversoTransaccion() {
		return new ReversoTransaccion();
	}

	/**
	 * Create an instance of {@link CancelarTransaccionResponse }
	 * 
	 */
	public CancelarTransaccionResponse createCancelarTransaccionResponse() {
		return new CancelarTransaccionResponse();
	}

	/**
	 * Create an instance of {@link GetTransaccion }
	 * 
	 */
	public GetTransaccion createGetTransaccion() {
		return new GetTransaccion();
	}

	/**
	 * Create an instance of {@link GetTransaccionResponse }
	 * 
	 */
	public GetTransaccionResponse createGetTransaccionResponse() {
		return new GetTransaccionResponse();
	}

	/**
	 * Create an instance of {@link ReintentarTransaccion }
	 * 
	 */
	public ReintentarTransaccion createReintentarTransaccion() {
		return new ReintentarTransaccion();
	}

	/**
	 * Create an instance of {@link ReversoTransaccionResponse }
	 * 
	 */
	public ReversoTransaccionResponse createReversoTransaccionResponse() {
		return new ReversoTransaccionResponse();
	}

	/**
	 * Create an instance of {@link ReintentarTransaccionResponse }
	 * 
	 */
	public ReintentarTransaccionResponse createReintentarTransaccionResponse() {
		return new ReintentarTransaccionResponse();
	}

	/**
	 * Create an instance of {@link ReversoRespuesta }
	 * 
	 */
	public ReversoRespuesta createReversoRespuesta() {
		// ReversoRespuesta, Reintento, NotificacionRespuesta, CancelacionRespuesta, Notificacion
		// and Transaccion get creators but no @XmlElementDecl, because they appear only nested
		// inside other elements.
		return new ReversoRespuesta();
	}

	/**
	 * Create an instance of {@link Reintento }
	 * 
	 */
	public Reintento createReintento() {
		return new Reintento();
	}

	/**
	 * Create an instance of {@link NotificacionRespuesta }
	 * 
	 */
	public NotificacionRespuesta createNotificacionRespuesta() {
		return new NotificacionRespuesta();
	}

	/**
	 * Create an instance of {@link CancelacionRespuesta }
	 * 
	 */
	public CancelacionRespuesta createCancelacionRespuesta() {
		return new CancelacionRespuesta();
	}

	/**
	 * Create an instance of {@link Notificacion }
	 * 
	 */
	public Notificacion createNotificacion() {
		return new Notificacion();
	}

	/**
	 * Create an instance of {@link Transaccion }
	 * 
	 */
	public Transaccion createTransaccion() {
		return new Transaccion();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link NotificarTransaccionResponse }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link NotificarTransaccionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "notificarTransaccionResponse")
	public JAXBElement<NotificarTransaccionResponse> createNotificarTransaccionResponse(
			NotificarTransaccionResponse value) {
		// A null scope declares a global element. Wrapping in JAXBElement is what lets these
		// types, which have no @XmlRootElement, be marshalled as top-level elements. This overload
		// shares its name with the no-argument creator.
		return new JAXBElement<NotificarTransaccionResponse>(_NotificarTransaccionResponse_QNAME,
				NotificarTransaccionResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CancelarTransaccion }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link CancelarTransaccion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "cancelarTransaccion")
	public JAXBElement<CancelarTransaccion> createCancelarTransaccion(CancelarTransaccion value) {
		// The declared class given here must be the same type as the generic parameter. The value
		// is wrapped as given, even if it is null.
		return new JAXBElement<CancelarTransaccion>(_CancelarTransaccion_QNAME, CancelarTransaccion.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link NotificarTransaccion }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link NotificarTransaccion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "notificarTransaccion")
	public JAXBElement<NotificarTransaccion> createNotificarTransaccion(NotificarTransaccion value) {
		// This creates the root element for the notificarTransaccion request. Its content is the
		// wrapper holding parameters.
		return new JAXBElement<NotificarTransaccion>(_NotificarTransaccion_QNAME, NotificarTransaccion.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ReversoTransaccion }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link ReversoTransaccion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "reversoTransaccion")
	public JAXBElement<ReversoTransaccion> createReversoTransaccion(ReversoTransaccion value) {
		// This is the root element for reversoTransaccion, in the same namespace as every other
		// QName here.
		return new JAXBElement<ReversoTransaccion>(_ReversoTransaccion_QNAME, ReversoTransaccion.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CancelarTransaccionResponse }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link CancelarTransaccionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "cancelarTransaccionResponse")
	public JAXBElement<CancelarTransaccionResponse> createCancelarTransaccionResponse(
			CancelarTransaccionResponse value) {
		return new JAXBElement<CancelarTransaccionResponse>(_CancelarTransaccionResponse_QNAME,
				CancelarTransaccionResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetTransaccion }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link GetTransaccion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "getTransaccion")
	public JAXBElement<GetTransaccion> createGetTransaccion(GetTransaccion value) {
		// This is the root element for getTransaccion. The class argument tells JAXB which type to
		// bind when unmarshalling this element.
		return new JAXBElement<GetTransaccion>(_GetTransaccion_QNAME, GetTransaccion.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GetTransaccionResponse }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link GetTransaccionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "getTransaccionResponse")
	public JAXBElement<GetTransaccionResponse> createGetTransaccionResponse(GetTransaccionResponse value) {
		return new JAXBElement<GetTransaccionResponse>(_GetTransaccionResponse_QNAME, GetTransaccionResponse.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ReintentarTransaccion }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link ReintentarTransaccion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "reintentarTransaccion")
	public JAXBElement<ReintentarTransaccion> createReintentarTransaccion(ReintentarTransaccion value) {
		return new JAXBElement<ReintentarTransaccion>(_ReintentarTransaccion_QNAME, ReintentarTransaccion.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ReversoTransaccionResponse }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link ReversoTransaccionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "reversoTransaccionResponse")
	public JAXBElement<ReversoTransaccionResponse> createReversoTransaccionResponse(
			ReversoTransaccionResponse value) {
		return new JAXBElement<ReversoTransaccionResponse>(_ReversoTransaccionResponse_QNAME,
				ReversoTransaccionResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ReintentarTransaccionResponse }{@code >}
	 * 
	 * @param value Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}
	 *         {@link ReintentarTransaccionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://ws/", name = "reintentarTransaccionResponse")
	public JAXBElement<ReintentarTransaccionResponse> createReintentarTransaccionResponse(
			ReintentarTransaccionResponse value) {
		return new JAXBElement<ReintentarTransaccionResponse>(_ReintentarTransaccionResponse_QNAME,
				ReintentarTransaccionResponse.class, null, value);
	}

}
