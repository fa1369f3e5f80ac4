/*
 * Checks how Propiedades.configDatafono reads config.txt from the working directory: the delivered
 * file, and a file in which only lines with COM count.
 */
package configuracion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

public class PropiedadesTest {

    @Test
    public void leeElConfigTxtQueSeEntrega() throws Exception {
        // The delivered file sits under basedir, two folders up when the property is unset. It is
        // copied over the working copy, which Entorno rewrites in other tests.
        Files.copy(Paths.get(System.getProperty("basedir", "../.."), "config.txt"), Paths.get("config.txt"),
                StandardCopyOption.REPLACE_EXISTING);
        DataConfiguracion d = new Propiedades().configDatafono();
        assertEquals("COM5", d.getPuerto());
        assertEquals("10111111", d.getTerminal());
        assertEquals("1113", d.getEmpresa());
    }

    @Test
    public void soloCuentanLasLineasConComYGanaLaUltima() throws Exception {
        // The first line has no COM, so it is skipped. Of the two COM lines, the later one,
        // COM7|T7|E7, sets the port and the empresa.
        Files.write(Paths.get("config.txt"), "otra|1|2\nCOM1|T1|E1\nCOM7|T7|E7\n".getBytes());
        DataConfiguracion d = new Propiedades().configDatafono();
        assertEquals("COM7", d.getPuerto());
        assertEquals("E7", d.getEmpresa());
    }
}
