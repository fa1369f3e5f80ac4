/*
 * Exercises the contingency file that ArchivoLog.generarArchivoContigencia writes and that is
 * later resent to the simulated service: by ContingenciaNotificacion itself, by
 * InitApp.contingenciaTrx or by its main. The tests check the states the service ends with, the
 * notification log, and the contingency log, which log() reads as "" once it has no entries left
 * or is gone. Each test gets a new Entorno, so the logs start empty and every sale starts as in
 * the sales file.
 */
package contingencia;

import static entorno.Entorno.log;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import archivo.ArchivoLog;

import caja.InitApp;

import entorno.Entorno;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ContingenciaNotificacionTest {

    private Entorno entorno;
    private final ContingenciaNotificacion contingencia = new ContingenciaNotificacion();

    @BeforeEach
    public void iniciar() throws Exception {
        entorno = new Entorno();
    }

    @AfterEach
    public void cerrar() throws Exception {
        entorno.close();
    }

    @Test
    public void laEntradaPendienteSeMarcaSinServicioYSeNotificaAlVolver() throws Exception {
        // The entry has the layout of the simulator's first approved sale: authorization 007919
        // (1×7919), receipt 000001, id 1 and code 00.
        new ArchivoLog().generarArchivoContigencia("007919|000001|1|261217|1607|00|VISA|CR|01|1111|sin servicio");
        assertFalse(contingencia.datosPendientesEstado());
        entorno.tumbarServicio();
        // With the service stopped, datosPendientes is expected to give false. The state flag then
        // reads true, and the entry is logged with Error_servicio.
        assertFalse(contingencia.datosPendientes());
        assertTrue(contingencia.datosPendientesEstado());
        assertTrue(log("log_Notificacion", "log").contains("|1111|Error_servicio"));

        // levantarServicio builds a new simulator, so sale 1 is PENDIENTE again and the first
        // payment gets id 1.
        entorno.levantarServicio();
        new InitApp().contingenciaTrx();
        assertEquals("PAGADA", entorno.servicio.estado("1"));
        assertTrue(log("log_Notificacion", "log").contains("007919|000001|1|261217|1607|00|VISA|CR|01|1111|0|Pago aplicado|1"));
        assertEquals("", log("log_Notificacion", "log_contingencia_"));
    }

    @Test
    public void laEntradaQueElServicioNoAsientaSigueEnLaContingencia() throws Exception {
        // Id 9 is expected to stay unsettled. For an id missing from the sales file, the simulator
        // answers code 2 and changes nothing.
        new ArchivoLog().generarArchivoContigencia("000000|000009|9|261217|1607|00|VISA|CR|01|1111|sin servicio");
        new ArchivoLog().generarArchivoContigencia("007919|000001|1|261217|1607|00|VISA|CR|01|1111|sin servicio");
        assertTrue(contingencia.datosPendientes());
        assertEquals("PAGADA", entorno.servicio.estado("1"));
        assertTrue(log("log_Notificacion", "log_contingencia_").contains("|000009|9|"));
        assertFalse(log("log_Notificacion", "log_contingencia_").contains("|000001|1|"));
    }

    @Test
    public void lasNegadasSeCancelanDesdeElMain() throws Exception {
        // For a code other than 00, the simulator's notification only records the reply and keeps
        // the state. The CANCELADA expected below therefore has to come from a cancelarTransaccion
        // call made by the main.
        new ArchivoLog().generarArchivoContigencia("000000|000002|2|261217|1607|05|VISA|CR|01|1111|sin servicio");
        ContingenciaNotificacion.main(new String[0]);
        assertEquals("CANCELADA", entorno.servicio.estado("2"));
        assertTrue(log("log_Notificacion", "log").contains("|05|VISA|CR|01|1111|Cancelado o Fallido"));
        assertEquals("", log("log_Notificacion", "log_contingencia_"));
    }
}
