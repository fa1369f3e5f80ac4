/*
 * Exercises recovery against the simulated terminal and web service that Entorno provides, with a
 * new Entorno for each test. The three cases cover an approved sale that was made on the terminal
 * directly, a recovery with no prior sale, and a port that does not exist.
 */
package caja;

import static entorno.Entorno.clic;
import static entorno.Entorno.esperar;
import static entorno.Entorno.log;
import static entorno.Entorno.muestra;
import static entorno.Entorno.ventana;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cliente.ClienteDatafono;

import entorno.Entorno;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class RecuperarTransaccionTest {

    private Entorno entorno;

    @BeforeEach
    public void iniciar() throws Exception {
        entorno = new Entorno();
    }

    @AfterEach
    public void cerrar() throws Exception {
        entorno.close();
    }

    @Test
    public void laVentaQueElDatafonoAproboSeRecuperaYSePaga() throws Exception {
        InitApp app = new InitApp();
        // The polled sale opens PagarApp. Closing it at once means no payment is made through that
        // window.
        app.consultaWS(new ClienteDatafono().getTransaccion("ip", "1113"));
        PagarApp pagar = esperar(() -> ventana(PagarApp.class), 10);
        SwingUtilities.invokeAndWait(pagar::close);
        // The sale is completed on the terminal behind the application's back, so only recovery
        // can report it.
        entorno.ventaEnTerminal();

        clic(app, "Recuperar Transacción");
        RecuperarTransaccionApp recuperar = esperar(() -> ventana(RecuperarTransaccionApp.class), 10);
        clic(recuperar, "Recuperar Transacción");
        // The web service must move item 1 to PAGADA, which happens through notificar's notify
        // branch.
        esperar(() -> "PAGADA".equals(entorno.servicio.estado("1")), 30);
        esperar(() -> muestra(recuperar, "APROBADA"), 10);
        assertTrue(muestra(recuperar, "000001"));
        // The log line starts with the receipt and then the item id, as notificar orders them.
        esperar(() -> log("log_Notificacion", "log").contains("|000001|1|"), 10);
    }

    @Test
    public void sinVentaPreviaElDatafonoRespondeNegada() throws Exception {
        // No sale was polled, so the trama is all zeros and notificar uses item id "0".
        InitApp app = new InitApp();
        clic(app, "Recuperar Transacción");
        RecuperarTransaccionApp recuperar = esperar(() -> ventana(RecuperarTransaccionApp.class), 10);
        clic(recuperar, "Recuperar Transacción");
        esperar(() -> muestra(recuperar, "NEGADA O CANCELADA"), 30);
        // This is the log line from notificar's cancel branch for code XX.
        esperar(() -> log("log_Notificacion", "log").contains("|XX|0000000000|00|00|0000|Cancelado o Fallido"), 10);
    }

    @Test
    public void sinDatafonoSeMuestraElErrorDeEnvio() throws Exception {
        InitApp app = new InitApp();
        clic(app, "Recuperar Transacción");
        RecuperarTransaccionApp recuperar = esperar(() -> ventana(RecuperarTransaccionApp.class), 10);
        // The port is swapped after the window opens and before the click, so sending fails.
        recuperar.setPuerto("no-existe");
        clic(recuperar, "Recuperar Transacción");
        esperar(() -> muestra(recuperar, "Se produjo un error al enviar los datos de la transacción"), 10);
    }
}
