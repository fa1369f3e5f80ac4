/*
 * Runs caja.Main against a simulated terminal linked at /dev/COM5, presses key 9 on it, and checks
 * that the printed output contains the reply's leading values.
 */
package caja;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import entorno.Entorno;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class MainTest {

    /** caja.Main reads COM5, /dev/COM5 here, which only root can link. */
    @Test
    public void leeLaRespuestaQueElDatafonoReenviaConLaTecla9() throws Exception {
        // The test is skipped, not failed, when /dev/COM5 cannot be created.
        assumeTrue(new File("/dev").canWrite() && !new File("/dev/COM5").exists(), "/dev/COM5 no se puede enlazar");
        PrintStream salida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        try (Entorno entorno = new Entorno("/dev/COM5")) {
            entorno.ventaEnTerminal();
            // Output is captured only after the terminal is set up, and the finally block restores
            // it even if the run fails.
            System.setOut(new PrintStream(texto));
            Thread main = new Thread(() -> Main.main(new String[0]));
            main.start();
            // The one-second wait lets Main start reading before the key arrives.
            Thread.sleep(1000);
            entorno.terminal.teclado("9");
            // Waits at most 60 s, then asserts on whatever has been printed by then.
            main.join(60000);
        } finally {
            System.setOut(salida);
        }
        assertTrue(texto.toString().contains("007919|000000010000|000000001900|000000000000|000001|"), texto.toString());
    }
}
