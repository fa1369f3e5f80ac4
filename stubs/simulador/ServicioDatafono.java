/*
 * Stand-in for the web service behind ws.WsTransaccionDatafono, which is not on these machines: a
 * JAX-WS endpoint on loopback holding the sales in memory, loaded from a text file with one sale a
 * line, id|empresa|referencia|valor|iva|caja|cajero|terminal|comercio. The same server answers
 * GET /ip with the caller's address, the IP echo for the ippublica.url setting.
 */
package simulador;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import ws.CancelacionRespuesta;
import ws.Notificacion;
import ws.NotificacionRespuesta;
import ws.Reintento;
import ws.ReversoRespuesta;
import ws.Transaccion;
import ws.WsTransaccionDatafono;

@WebService(serviceName = "WsTransaccionDatafono", portName = "WsTransaccionDatafonoPort",
        targetNamespace = "http://ws/", endpointInterface = "ws.WsTransaccionDatafono")
public class ServicioDatafono implements WsTransaccionDatafono {

    public static final String RUTA = "/wsdatafono/WsTransaccionDatafono";

    /** One sale of the file and what the cash desk reported of it. */
    static class Venta {
        String[] campos;
        String estado = "PENDIENTE";
        String numeroRecibo;
        String idPago;
    }

    private final List<Venta> ventas = new ArrayList<Venta>();
    private int pagos = 0;
    private HttpServer servidor;

    public ServicioDatafono(String archivoVentas) throws Exception {
        for (String linea : Files.readAllLines(Paths.get(archivoVentas), StandardCharsets.UTF_8)) {
            if (!linea.trim().isEmpty()) {
                Venta v = new Venta();
                v.campos = linea.trim().split("\\|", -1);
                ventas.add(v);
            }
        }
    }

    /**
     * args: the sales file and the port (8088 when left out).
     */
    public static void main(String[] args) throws Exception {
        int puerto = args.length > 1 ? Integer.parseInt(args[1]) : 8088;
        new ServicioDatafono(args[0]).publicar(puerto);
        System.out.println("Servicio en http://127.0.0.1:" + puerto + RUTA + "?wsdl, IP en http://127.0.0.1:" + puerto + "/ip");
    }

    public void publicar(int puerto) throws Exception {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/ip", intercambio -> {
            byte[] ip = intercambio.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
            intercambio.sendResponseHeaders(200, ip.length);
            try (OutputStream os = intercambio.getResponseBody()) {
                os.write(ip);
            }
        });
        Endpoint.create(this).publish(servidor.createContext(RUTA));
        servidor.start();
    }

    public void detener() {
        servidor.stop(0);
    }

    private Venta buscar(String id) {
        for (Venta v : ventas) {
            if (v.campos[0].equals(id)) {
                return v;
            }
        }
        return null;
    }

    public synchronized String estado(String id) {
        Venta v = buscar(id);
        return v == null ? null : v.estado;
    }

    @Override
    public synchronized Transaccion getTransaccion(String codigoIp, String empresa) {
        Transaccion t = new Transaccion();
        t.setCodRespuesta(1);
        t.setDescripcion("No hay transacciones pendientes");
        for (Venta v : ventas) {
            if (v.campos[1].equals(empresa) && v.estado.equals("PENDIENTE")) {
                t.setCodRespuesta(0);
                t.setDescripcion("Transaccion pendiente");
                t.setId(v.campos[0]);
                t.setCodigoEmpresa(v.campos[1]);
                t.setReferencia(v.campos[2]);
                t.setValor(v.campos[3]);
                t.setIva(v.campos[4]);
                t.setCaja(v.campos[5]);
                t.setCajero(v.campos[6]);
                t.setTerminal(v.campos[7]);
                t.setComercio(v.campos[8]);
                t.setCodigoIp(codigoIp);
                break;
            }
        }
        System.out.println("getTransaccion(" + codigoIp + ", " + empresa + ") -> " + t.getCodRespuesta() + " " + t.getId());
        return t;
    }

    @Override
    public synchronized NotificacionRespuesta notificarTransaccion(Notificacion n) {
        NotificacionRespuesta r = new NotificacionRespuesta();
        Venta v = buscar(n.getIdItem());
        if (v == null) {
            r.setCodRespuesta(2);
            r.setDescripcion("Transaccion no existe");
        } else if (!"00".equals(n.getCodigoRespuesta())) {
            r.setCodRespuesta(0);
            r.setDescripcion("Respuesta " + n.getCodigoRespuesta() + " registrada");
        } else if (v.estado.equals("PENDIENTE") || v.estado.equals("CANCELADA")) {
            v.estado = "PAGADA";
            v.numeroRecibo = n.getNumeroRecibo();
            v.idPago = String.valueOf(++pagos);
            r.setCodRespuesta(0);
            r.setDescripcion("Pago aplicado");
            r.setIdPago(v.idPago);
        } else {
            r.setCodRespuesta(4);
            r.setDescripcion("Transaccion ya pagada");
            r.setIdPago(v.idPago);
        }
        System.out.println("notificarTransaccion(" + n.getIdItem() + ", " + n.getCodigoRespuesta() + ", recibo "
                + n.getNumeroRecibo() + ") -> " + r.getCodRespuesta() + " " + r.getDescripcion() + " "
                + (v == null ? "" : v.estado));
        return r;
    }

    @Override
    public synchronized CancelacionRespuesta cancelarTransaccion(String idTransaccion, String estado) {
        CancelacionRespuesta r = new CancelacionRespuesta();
        Venta v = buscar(idTransaccion);
        if (v != null && v.estado.equals("PENDIENTE")) {
            v.estado = "CANCELADA";
            r.setCodRespuesta(0);
            r.setDescripcion("Transaccion cancelada");
        } else {
            r.setCodRespuesta(1);
            r.setDescripcion("Transaccion no pendiente");
        }
        System.out.println("cancelarTransaccion(" + idTransaccion + ", " + estado + ") -> " + r.getCodRespuesta() + " " + r.getDescripcion());
        return r;
    }

    @Override
    public synchronized ReversoRespuesta reversoTransaccion(String numeroRecibo, String codigoIp) {
        ReversoRespuesta r = new ReversoRespuesta();
        r.setCodRespuesta(1);
        r.setDescripcion("No hay pago con ese recibo");
        for (Venta v : ventas) {
            if (v.estado.equals("PAGADA") && v.numeroRecibo.equals(numeroRecibo)) {
                v.estado = "REVERSADA";
                r.setCodRespuesta(0);
                r.setDescripcion("Pago reversado");
                r.setIdPago(v.idPago);
                break;
            }
        }
        System.out.println("reversoTransaccion(" + numeroRecibo + ", " + codigoIp + ") -> " + r.getCodRespuesta() + " " + r.getDescripcion());
        return r;
    }

    @Override
    public synchronized Reintento reintentarTransaccion(String idTransaccion) {
        Reintento r = new Reintento();
        Venta v = buscar(idTransaccion);
        if (v != null && v.estado.equals("CANCELADA")) {
            v.estado = "PENDIENTE";
            r.setCodRespuesta(0);
            r.setDescripcion("Transaccion pendiente de nuevo");
        } else {
            r.setCodRespuesta(1);
            r.setDescripcion("Transaccion no cancelada");
        }
        System.out.println("reintentarTransaccion(" + idTransaccion + ") -> " + r.getCodRespuesta() + " " + r.getDescripcion());
        return r;
    }
}
