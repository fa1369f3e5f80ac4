/*
 * Checks ClienteDatafono's calls against the simulated web service: a cancellation followed by
 * retries, and the line that its main prints.
 */
package cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entorno.Entorno;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ws.Reintento;

public class ClienteDatafonoTest {

    private Entorno entorno;
    private final ClienteDatafono cliente = new ClienteDatafono();

    @BeforeEach
    public void iniciar() throws Exception {
        entorno = new Entorno();
    }

    @AfterEach
    public void cerrar() throws Exception {
        entorno.close();
    }

    @Test
    public void unaVentaCanceladaSeReintentaUnaVez() {
        // The simulator cancels only a PENDIENTE sale, answering 0. Sale 3 from the sales file
        // therefore has to start pending, and it is CANCELADA afterwards.
        assertEquals(0, cliente.cancelarTransaccion("3", "05").getCodRespuesta());
        Reintento r = cliente.reintentarTransaccion("3");
        assertEquals(0, r.getCodRespuesta());
        assertEquals("PENDIENTE", entorno.servicio.estado("3"));
        // The sale is PENDIENTE again, and the simulator only retries CANCELADA sales, so the
        // second retry gets code 1.
        assertEquals(1, cliente.reintentarTransaccion("3").getCodRespuesta());
    }

    @Test
    public void elMainImprimeElCodigoDeRespuesta() {
        PrintStream salida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        // Standard output is swapped so that main's print can be read. The finally block restores
        // it even when main throws, so later output does not go to this buffer.
        System.setOut(new PrintStream(texto));
        try {
            ClienteDatafono.main(new String[0]);
        } finally {
            System.setOut(salida);
        }
        // The expected text has the response code directly after the label, with no separator.
        assertTrue(texto.toString().contains("Cod_respuesta0"));
    }
}
