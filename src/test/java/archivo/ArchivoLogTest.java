/*
 * Writes one entry through each ArchivoLog writer into the working directory. It checks that each
 * entry is the first line of today's file in its folder, followed by an empty line, and that it
 * decodes to a timestamp, '|' and the text passed. It then checks decoding of bad input and file
 * deletion.
 */
package archivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ArchivoLogTest {

    @Test
    public void cadaEntradaVaEnBase64AlArchivoDelDiaDeSuCarpeta() throws Exception {
        ArchivoLog log = new ArchivoLog();
        String hoy = log.getHoy().replace("/", "");
        // Today's date with its slashes removed must be eight digits, because those digits form
        // the file names checked below.
        assertTrue(hoy.matches("\\d{8}"));
        // Each pair is a folder and a file prefix. The contingency file shares the
        // log_Notificacion folder but uses its own prefix.
        String[][] casos = {{"log_Consulta", "log"}, {"log_Notificacion", "log"}, {"log_Notificacion", "log_contingencia_"},
            {"log_Reverso", "log"}, {"log_Trama", "log"}};
        for (String[] c : casos) {
            new File(c[0], c[1] + hoy + ".txt").delete();
        }
        // The ñ checks that non-ASCII text survives the round trip.
        log.generarArchivoLogConsulta("consulta|ñ");
        log.generarArchivoLogNotificacion("notificacion");
        log.generarArchivoContigencia("contingencia");
        log.generarArchivoLogReverso("reverso");
        log.generarArchivoLogTrama("trama");
        String[] textos = {"consulta|ñ", "notificacion", "contingencia", "reverso", "trama"};
        for (int i = 0; i < casos.length; i++) {
            File f = new File(casos[i][0], casos[i][1] + hoy + ".txt");
            List<String> lineas = Files.readAllLines(f.toPath());
            assertEquals("", lineas.get(1));
            String entrada = log.decoficarLog(lineas.get(0));
            assertTrue(entrada.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\|" + java.util.regex.Pattern.quote(textos[i])), entrada);
        }
        // Input that cannot be decoded yields an empty string rather than an exception.
        assertEquals("", log.decoficarLog("no es base64!"));

        log.eliminarArchivo(Paths.get("log_Reverso", "log" + hoy + ".txt").toString());
        assertFalse(new File("log_Reverso", "log" + hoy + ".txt").exists());
    }
}
