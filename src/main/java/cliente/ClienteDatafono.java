/*
 * Wraps each operation of the remote datafono web service (fetching a terminal's transaction,
 * notifying, cancelling, reversing and retrying) in a method that builds a new service object,
 * takes its port, makes one call, prints fields of the reply and returns that reply unchanged. No
 * state is kept between calls, so the methods can be called in any order.
 */
package cliente;

import ws.CancelacionRespuesta;
import ws.Notificacion;
import ws.NotificacionRespuesta;
import ws.Reintento;
import ws.ReversoRespuesta;
import ws.Transaccion;
import ws.WsTransaccionDatafono;
import ws.WsTransaccionDatafono_Service;

public class ClienteDatafono {

    /**
     * Manual entry point: queries one fixed terminal and company pair and prints the returned
     * response code.
     */
    public static void main(String[] args) {
        ClienteDatafono r = new ClienteDatafono();
        Transaccion rs = r.getTransaccion("10111111", "1113");
        System.out.println("Cod_respuesta" + rs.getCodRespuesta());
    }

    /**
     * Terminal and company are sent as given; Sonda passes a local address joined to the public
     * one with an underscore. The reply is dereferenced for printing, so a null reply throws
     * NullPointerException before anything is returned.
     */
    public Transaccion getTransaccion(java.lang.String terminal, java.lang.String empresa) {

        WsTransaccionDatafono_Service service = new WsTransaccionDatafono_Service();
        WsTransaccionDatafono port = service.getWsTransaccionDatafonoPort();
        Transaccion transaccion = port.getTransaccion(terminal, empresa);

        System.out.println("Codigo_respuesta: " + transaccion.getCodRespuesta());

        return transaccion;

    }

    /**
     * Forwards the Notificacion as built by the caller, which decides from the returned code
     * whether the entry is settled.
     */
    public NotificacionRespuesta notificarTransaccion(Notificacion parameters) {
        WsTransaccionDatafono_Service service = new WsTransaccionDatafono_Service();
        WsTransaccionDatafono port = service.getWsTransaccionDatafonoPort();
        NotificacionRespuesta notificar = port.notificarTransaccion(parameters);
        System.out.println("RES_DATAFONO " + notificar.getCodRespuesta() + "****" + notificar.getDescripcion());
        return notificar;

    }

    /**
     * The contingency replay calls this with the entry's item id and a code of "XX" or "05" as the
     * state.
     */
    public CancelacionRespuesta cancelarTransaccion(java.lang.String idTransaccion, java.lang.String estado) {

        WsTransaccionDatafono_Service service = new WsTransaccionDatafono_Service();
        WsTransaccionDatafono port = service.getWsTransaccionDatafonoPort();
        CancelacionRespuesta cancelar = port.cancelarTransaccion(idTransaccion, estado);

        System.out.println("====================================================");
        System.out.println("RES_CANCELA_DATAFONO " + cancelar.getCodRespuesta());
        System.out.println("RESP_MIGRA_COD-----> " + cancelar.getDescripcion());
        System.out.println("RESP_MIGRA_DES-----> " + cancelar.getIdPago());
        System.out.println("====================================================");
        return cancelar;

    }

    /**
     * Sends receipt number and terminal, then prints the reply's code, description and payment id.
     */
    public ReversoRespuesta reversoTransaccion(java.lang.String numeroRecibo, java.lang.String terminal) {

        WsTransaccionDatafono_Service service = new WsTransaccionDatafono_Service();
        WsTransaccionDatafono port = service.getWsTransaccionDatafonoPort();

        ReversoRespuesta reverso = port.reversoTransaccion(numeroRecibo, terminal);

        System.out.println("\nRES_REVERSO_DATAFONO " + reverso.getCodRespuesta());
        System.out.println("\nRESP_REVERSO_MIGRA_COD-----> " + reverso.getDescripcion());
        System.out.println("\nRESP_REVERSO_MIGRA_DES-----> " + reverso.getIdPago());

        return reverso;

    }

    /**
     * Asks the service to retry one transaction by id; the reply has the same code, description
     * and payment id fields as a reversal.
     */
    public Reintento reintentarTransaccion(java.lang.String idTransaccion) {

        WsTransaccionDatafono_Service service = new WsTransaccionDatafono_Service();
        WsTransaccionDatafono port = service.getWsTransaccionDatafonoPort();

        Reintento reintento = port.reintentarTransaccion(idTransaccion);

        System.out.println("hice algo");

        System.out.println("\nRES_REVERSO_DATAFONO " + reintento.getCodRespuesta());
        System.out.println("\nRESP_REVERSO_MIGRA_COD-----> " + reintento.getDescripcion());
        System.out.println("\nRESP_REVERSO_MIGRA_DES-----> " + reintento.getIdPago());

        return reintento;

    }

}
