/*
 * Starts the whole application through InitApp.main while the service is down, and expects the
 * main window to report the failure within 20 s. Then it brings the service up again, which
 * reloads the sales file with every sale in its initial state. It expects the polling to open the
 * payment window for the pending sale, with its reference and value, and to log the consultation.
 */
package cliente;

import static entorno.Entorno.boton;
import static entorno.Entorno.esperar;
import static entorno.Entorno.log;
import static entorno.Entorno.muestra;
import static entorno.Entorno.ventana;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import caja.InitApp;
import caja.PagarApp;

import entorno.Entorno;

import org.junit.jupiter.api.Test;

/**
 * Sonda polls for as long as its JVM lives, so this class holds one test (a JVM a test class).
 */
public class SondaTest {

    @Test
    public void laSondaMuestraElServicioCaidoYLuegoAbreElPagoPendiente() throws Exception {
        try (Entorno entorno = new Entorno()) {
            entorno.tumbarServicio();
            InitApp.main(new String[0]);
            InitApp app = esperar(() -> ventana(InitApp.class), 10);
            assertEquals("Datafono Desktop", app.getTitle());
            esperar(() -> muestra(app, "Fallo al acceder al servicio(404 o WSDL)"), 20);

            entorno.levantarServicio();
            PagarApp pagar = esperar(() -> ventana(PagarApp.class), 20);
            assertTrue(muestra(pagar, "REF001"));
            assertTrue(muestra(pagar, "10000"));
            // The pending sale is not paid yet, so voiding must stay disabled.
            assertFalse(boton(app, "Anular Pago").isEnabled());
            assertTrue(log("log_Consulta", "log").contains("|1|REF001|10000|1900|3|77|10111111|0011223344"));
        }
    }
}
