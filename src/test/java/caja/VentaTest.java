/*
 * Drives a cash-desk sale end to end against the simulators that each test's Entorno starts: a web
 * service holding the sales, and a card terminal on a socat pty pair. Before each test, InitApp
 * receives the pending sale that ClienteDatafono fetches for empresa 1113. The tests then present
 * a card at the simulated terminal, or build a window with no terminal behind it. They check the
 * sale's state in the service, the labels of the PagarApp window and the decoded day logs.
 */
package caja;

import static entorno.Entorno.boton;
import static entorno.Entorno.clic;
import static entorno.Entorno.esperar;
import static entorno.Entorno.log;
import static entorno.Entorno.muestra;
import static entorno.Entorno.ventana;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cliente.ClienteDatafono;

import entorno.Entorno;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class VentaTest {

    private Entorno entorno;
    private InitApp app;

    @BeforeEach
    public void iniciar() throws Exception {
        entorno = new Entorno();
        app = new InitApp();
        // 1113 is the empresa that Entorno writes into config.txt, and the simulator's
        // getTransaccion matches it against the second field of each sale. The tests that wait for
        // a PagarApp window rely on the pending sale returned here.
        app.consultaWS(new ClienteDatafono().getTransaccion("ip", "1113"));
    }

    @AfterEach
    public void cerrar() throws Exception {
        // close() closes every open operation window, stops the service and the socat process, and
        // deletes the pty folder. The next test's Entorno then starts with no leftover window and
        // with new peers.
        entorno.close();
    }

    @Test
    public void laVentaAprobadaQuedaPagadaEnElServicio() throws Exception {
        PagarApp pagar = esperar(() -> ventana(PagarApp.class), 10);
        // A card starting with 4 and no code makes the simulator approve it with code 00 as VISA,
        // CR, last four 1111. The receipt is 000001 because this Entorno's terminal has counted no
        // sale yet.
        entorno.terminal.teclado("4111111111111111");
        // In the simulator, PAGADA is only set by a notification with code 00 for a sale that is
        // PENDIENTE or CANCELADA. This proves that the cash desk reported the approval to the
        // service.
        esperar(() -> "PAGADA".equals(entorno.servicio.estado("1")), 30);
        esperar(() -> muestra(pagar, "APROBADA"), 10);
        assertTrue(muestra(pagar, "000001"));
        // Every reply frame of the simulator ends with a field 78 holding "DATAFONO SIMULADO".
        // Finding it in log_Trama shows that the raw reply was logged.
        assertTrue(log("log_Trama", "log").contains("DATAFONO SIMULADO"));
        esperar(() -> log("log_Notificacion", "log").contains("|000001|1|"), 10);
        // After the card fields come the service's reply code 0, its description and payment id 1,
        // which is the first payment counted by this service instance.
        assertTrue(log("log_Notificacion", "log").contains("|00|VISA|CR|01|1111|0|Pago aplicado|1"));
        SwingUtilities.invokeAndWait(pagar::close);
        // Once the approved sale is closed, the main window offers to void the payment.
        assertTrue(boton(app, "Anular Pago").isEnabled());
    }

    @Test
    public void laVentaNegadaSeCancelaYOfreceReintentar() throws Exception {
        PagarApp pagar = esperar(() -> ventana(PagarApp.class), 10);
        // A second word sets the reply code. For 5111111111111111 with code 05, the simulator
        // gives MASTERCARD, authorization 000000 and last four 1111, and it does not keep the sale
        // for a reversal.
        entorno.terminal.teclado("5111111111111111 05");
        // The simulator only turns a PENDIENTE sale into CANCELADA through cancelarTransaccion, so
        // this shows that the cash desk cancelled the declined sale.
        esperar(() -> "CANCELADA".equals(entorno.servicio.estado("1")), 30);
        esperar(() -> boton(pagar, "Reintentar").isVisible(), 10);
        assertTrue(muestra(pagar, "05"));
        assertTrue(log("log_Notificacion", "log").contains("|05|MASTERCARD|CR|01|1111|Cancelado o Fallido"));
        // The retry waits for a new card and does not report the declined sale again.
        clic(pagar, "Reintentar");
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences. For example, "x|Cancelado o Fallido\n" splits into 2 pieces,
        // which counts 1.
        assertEquals(1, log("log_Notificacion", "log").split("Cancelado o Fallido", -1).length - 1);
    }

    @Test
    public void sinDatafonoLaVentaMuestraElTimeout() throws Exception {
        // The window gets a port name that no pty is linked at, so no terminal answers and no
        // Entorno sale is involved.
        PagarApp pagar = new PagarApp("REF001|10000|1900|3|77|10111111|0011223344", "no-existe");
        pagar.setApp(app);
        esperar(() -> muestra(pagar, "Timeout, no se recibió información del datafono"), 10);
    }

    @Test
    public void sinServicioLaNotificacionVaALaContingencia() throws Exception {
        PagarApp pagar = esperar(() -> ventana(PagarApp.class), 10);
        // The service is stopped after the window is open but before the card, so only the
        // notification of the approved sale finds it down.
        entorno.tumbarServicio();
        entorno.terminal.teclado("4111111111111111");
        esperar(() -> log("log_Notificacion", "log_contingencia_").contains("|000001|1|"), 30);
        // split("\\|") drops trailing empty strings, so the count of 12 covers the first entry's
        // fields up to its last non-empty one.
        assertEquals(12, log("log_Notificacion", "log_contingencia_").split("\n")[0].split("\\|").length);
        entorno.levantarServicio();
    }
}
