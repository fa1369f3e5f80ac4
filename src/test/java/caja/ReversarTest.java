/*
 * Before each test, a sale is made on the simulated terminal and notified to the web service as
 * item 1 with receipt 000001 and code 00, and then InitApp is opened. The tests then reverse that
 * payment through the Anular Pago window.
 */
package caja;

import static entorno.Entorno.clic;
import static entorno.Entorno.esperar;
import static entorno.Entorno.log;
import static entorno.Entorno.muestra;
import static entorno.Entorno.ventana;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cliente.ClienteDatafono;

import entorno.Entorno;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ws.Notificacion;

public class ReversarTest {

    private Entorno entorno;
    private InitApp app;

    @BeforeEach
    public void iniciar() throws Exception {
        entorno = new Entorno();
        // This sale is what a known receipt refers to when the terminal is asked to reverse it.
        entorno.ventaEnTerminal();
        Notificacion n = new Notificacion();
        n.setIdItem("1");
        n.setCodigoRespuesta("00");
        n.setNumeroRecibo("000001");
        // Notifying directly marks item 1 as paid in the service, which the unknown-receipt test
        // expects to stay unchanged.
        new ClienteDatafono().notificarTransaccion(n);
        app = new InitApp();
    }

    @AfterEach
    public void cerrar() throws Exception {
        entorno.close();
    }

    /**
     * Types the receipt, clicks, then enters the card number on the terminal.
     */
    private ReversarApp anular(String recibo) throws Exception {
        ReversarApp reversar = abrir(recibo);
        clic(reversar, "Anular Pago");
        entorno.terminal.teclado("4111111111111111");
        return reversar;
    }

    private ReversarApp abrir(String recibo) throws Exception {
        clic(app, "Anular Pago");
        ReversarApp reversar = esperar(() -> ventana(ReversarApp.class), 10);
        // The text is set on the event thread, and every text field in the content pane receives
        // the receipt.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : reversar.getContentPane().getComponents()) {
                if (c instanceof JTextField) {
                    ((JTextField) c).setText(recibo);
                }
            }
        });
        return reversar;
    }

    @Test
    public void elPagoConEseReciboSeReversaEnElServicio() throws Exception {
        ReversarApp reversar = anular("1");
        esperar(() -> "REVERSADA".equals(entorno.servicio.estado("1")), 30);
        esperar(() -> muestra(reversar, "APROBADA"), 10);
        esperar(() -> log("log_Reverso", "log").contains("|000001|"), 10);
        // The line ends with the service's code, description and payment id, which sendReversar
        // appends.
        assertTrue(log("log_Reverso", "log").contains("|99|0|Pago reversado|1"));
    }

    @Test
    public void unSegundoClicLiberaElPuertoYElReversoLlegaAlServicio() throws Exception {
        ReversarApp reversar = abrir("1");
        // Two clicks in a row must still let the terminal exchange finish and reach the service.
        clic(reversar, "Anular Pago");
        clic(reversar, "Anular Pago");
        entorno.terminal.teclado("4111111111111111");
        esperar(() -> "REVERSADA".equals(entorno.servicio.estado("1")), 30);
    }

    @Test
    public void unReciboDesconocidoSeNiegaYNoLlegaAlServicio() throws Exception {
        // The terminal answers with a code other than 00, so sendReversar neither calls the
        // service nor writes a log line.
        ReversarApp reversar = anular("999");
        esperar(() -> muestra(reversar, "NEGADA O CANCELADA"), 30);
        assertEquals("PAGADA", entorno.servicio.estado("1"));
        assertEquals("", log("log_Reverso", "log"));
    }
}
