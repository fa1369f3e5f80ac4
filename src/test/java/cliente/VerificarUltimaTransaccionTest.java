/*
 * Checks Sonda.verificarUltimaTransaccionWS against the simulated service, with the service both
 * up and down.
 */
package cliente;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entorno.Entorno;

import org.junit.jupiter.api.Test;

public class VerificarUltimaTransaccionTest {

    @Test
    public void esVerdaderoSoloParaElIdPendienteConElServicioArriba() throws Exception {
        try (Entorno entorno = new Entorno()) {
            Sonda sonda = new Sonda();
            // The test expects "0001" to match the pending sale whose id is 1, so leading zeros
            // must not matter.
            assertTrue(sonda.verificarUltimaTransaccionWS("0001"));
            assertFalse(sonda.verificarUltimaTransaccionWS("2"));
            entorno.tumbarServicio();
            assertFalse(sonda.verificarUltimaTransaccionWS("1"));
            entorno.levantarServicio();
        }
    }
}
