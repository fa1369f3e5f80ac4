package configuracion;

import java.io.BufferedReader;
import java.io.FileReader;

public class Propiedades {

    public static void main(String[] args) {
        Propiedades propiedades = new Propiedades();

        propiedades.configDatafono();

    }

    /**
     * Reads config.txt from the working directory. Each line containing "COM" is split on '|' as
     * puerto|terminal|empresa, so "COM3|T1|E1" gives puerto "COM3". A later such line overwrites
     * an earlier one. On a missing file or a line with fewer than three fields, the values set so
     * far are returned. The file is closed in every case.
     */
    public DataConfiguracion configDatafono() {
        String rutaArchivo = "config.txt";
        String linea = "";
        String lineaArray[] = null;
        DataConfiguracion dataConfig = new DataConfiguracion();
        try (FileReader fr = new FileReader(rutaArchivo)) {

            BufferedReader br = new BufferedReader(fr);
            while ((linea = br.readLine()) != null) {
                System.out.println("LINEASINDECODE" + linea);
                if (linea.contains("COM")) {
                    System.out.println("LINEA " + linea);

                    lineaArray = linea.split("\\|");
                    System.out.println("tamaño " + lineaArray.length);

                    System.out.println("PUERTO " + lineaArray[0]);
                    System.out.println("TERMINAL " + lineaArray[1]);
                    System.out.println("EMPRESA " + lineaArray[2]);
                    dataConfig.setPuerto(lineaArray[0]);
                    dataConfig.setTerminal(lineaArray[1]);
                    dataConfig.setEmpresa(lineaArray[2]);

                }

            }

        } catch (Exception e) {
            System.out.println("EX_PROPIEDADES " + e.getMessage());
        }
        return dataConfig;

    }
}
