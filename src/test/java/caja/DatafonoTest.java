package caja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entorno.Entorno;

import org.junit.jupiter.api.Test;

/**
 * The frames Datafono builds and the parsers that read the terminal's replies.
 */
public class DatafonoTest {

    private final Datafono datafono = new Datafono("no-existe");

    /** A reply as Datafono.in gives it: 0 and 0x1C become '|', each value after its length byte. */
    static String respuesta(String codigo, String recibo) {
        String[][] campos = {{"01", "007919"}, {"40", "000000010000"}, {"41", "000000001900"}, {"80", "000000000000"},
            {"43", recibo}, {"44", "104729"}, {"45", "10111111"}, {"46", "261217"}, {"47", "1604"}, {"48", codigo},
            {"49", "VISA"}, {"50", "CR"}, {"51", "01"}, {"54", "1111"}, {"75", "411111"}, {"76", "3012"},
            {"77", "0011223344"}, {"78", "DATAFONO SIMULADO"}};
        String r = "\u0002\u0002C60000000001000000";
        for (String[] c : campos) {
            r += "|" + c[0] + "|" + (char) c[1].length() + c[1];
        }
        return r + "\u0003";
    }

    static final String ESPERADO = "007919|000000010000|000000001900|000000000000|000001|104729|10111111|261217|1604|00|VISA|CR|01|1111|411111|3012|0011223344|99";

    @Test
    public void laVentaLlevaValoresRellenadosYSuLrc() {
        Transaccion t = new Transaccion();
        t.setValor("1500");
        t.setIva("0");
        t.setBaseDevolucion("0");
        t.setNumeroCaja("3");
        t.setTerminal("0");
        t.setReferencia("R1");
        t.setCodigoComercio("0");
        t.setIAC("0");
        t.setIdCajero("77");
        String trama = datafono.parserMensaje1(t);
        // 166 bytes in BCD: terminal and comercio "0" leave fields 45 and 77 (41 bytes) out of 207.
        assertTrue(trama.startsWith("2 01 102 54 48 48 48 48 48 48 48 48 48 49 48 48 48 48 48 48 28 52 48 0 12 48 48 48 48 48 48 48 48 49 53 48 48 28"));
        // caja padded with spaces to 10.
        assertTrue(trama.contains("52 50 0 10 51 32 32 32 32 32 32 32 32 32 28"));
        assertFalse(trama.contains("52 53 0 8"));
        assertFalse(trama.contains("55 55 0 23"));
        String sinStx = trama.substring(2, trama.lastIndexOf(' '));
        byte lrc = 0;
        for (String b : sinStx.split(" ")) {
            lrc ^= (byte) Integer.parseInt(b);
        }
        assertEquals(String.valueOf(lrc), trama.substring(trama.lastIndexOf(' ') + 1));
        assertTrue(sinStx.endsWith(" 3"));
    }

    @Test
    public void elReversoLlevaElReciboYLaRecuperacionEsFija() {
        Transaccion t = new Transaccion();
        t.setNumeroCaja("3");
        t.setReferencia("R1");
        t.setIdCajero("77");
        String trama = datafono.parserMensaje3("42", t);
        assertTrue(trama.startsWith("2 01 09 54 48 48 48 48 48 48 48 48 48 49 48 48 50 48 48 48 28"));
        assertTrue(trama.contains("52 51 0 6 52 50 32 32 32 32 28"));
        // A receipt longer than its 6 places lengthens the body to 110.
        assertTrue(datafono.parserMensaje3("1234567", t).startsWith("2 01 16 54 "));
        assertEquals(6, datafono.calculateLRC("2 7 3"));
        assertTrue(datafono.parserMensaje2(null).endsWith(" 3 8"));
        assertEquals("000000001500", datafono.completarConCeros(12, "1500"));
        assertEquals("1234567890123", datafono.completarConCeros(12, "1234567890123"));
    }

    /** in2 stops at the end of the frame as in does, instead of reading until its count runs out. */
    @Test
    public void losDosLectoresDeTramasDevuelvenLaTramaCompleta() throws Exception {
        try (Entorno entorno = new Entorno()) {
            Datafono d = new Datafono(entorno.puerto);
            entorno.terminal.teclado("4111111111111111");
            String trama = d.in(100);
            assertTrue(trama.contains("6000000000\u0003"), trama);
            entorno.terminal.teclado("4111111111111111");
            assertEquals(trama, d.in2(100));
            d.close();
        }
    }

    @Test
    public void losTresLectoresLeenLaRespuestaYRechazanUnaCorta() {
        Pagar pagar = new Pagar("no-existe");
        pagar.setTransaccion(new Transaccion());
        RecuperarTransaccion recuperar = new RecuperarTransaccion("no-existe");
        Reversar reversar = new Reversar("no-existe", "1");

        assertTrue(pagar.setComprobanteRSVenta(respuesta("00", "000001")));
        assertEquals(ESPERADO, pagar.getComprobante().toString());
        assertTrue(recuperar.setComprobanteRS(respuesta("00", "000001")));
        assertEquals(ESPERADO, recuperar.getComprobante().toString());
        assertTrue(reversar.setComprobanteRS(respuesta("00", "000001")));
        assertEquals(ESPERADO, reversar.getComprobante().toString());

        String corta = respuesta("00", "000001").substring(0, 150);
        assertFalse(pagar.setComprobanteRSVenta(corta));
        assertFalse(recuperar.setComprobanteRS(corta));
        assertFalse(reversar.setComprobanteRS(corta));
        assertEquals(ESPERADO, reversar.getComprobante().toString());
    }
}
