/*
 * Replays today's contingency file of encoded notification entries against the datafono service.
 * Entries coded "XX" or "05" are cancelled and the others are notified; each outcome is written
 * through ArchivoLog, and the file is rewritten to keep only unsettled entries. When the replay
 * throws, every entry is logged with an "Error_servicio" marker and the file is left as it was.
 * datosPendientesEstado reports that state later by scanning today's log for the marker. Both file
 * names carry the date from getHoy with its slashes removed.
 */
package contingencia;

import archivo.ArchivoLog;

import cliente.ClienteDatafono;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

import ws.Notificacion;
import ws.NotificacionRespuesta;

public class ContingenciaNotificacion {

    public static void main(String args[]) throws IOException {
        ContingenciaNotificacion con = new ContingenciaNotificacion();
        con.datosPendientes();

    }

    /**
     * True only when an entry of today's notification log decodes to an "Error_servicio" line, as written by the
     * catch in datosPendientes. A missing or unreadable file gives false.
     */
    public boolean datosPendientesEstado() {
        // Same dated suffix as the contingency file but with the "log" prefix, resolved against
        // the working directory rather than built from user.dir.
        String fec = getHoy();
        fec = fec.replace("/", "");
        String rutaArchivo = "log_Notificacion" + System.getProperty("file.separator") + "log" + fec + ".txt";
        String linea = "";
        boolean rstaEstado = false;
        
        try {
            FileReader fr = new FileReader(rutaArchivo);

            BufferedReader br = new BufferedReader(fr);
            while ((linea = br.readLine()) != null) {
                
                // Each line is decoded before matching. Once a match sets the flag nothing clears
                // it, and reading still continues to the end.
                if(new ArchivoLog().decoficarLog(linea).contains("Error_servicio")){
                rstaEstado=true;
                }
            }
            fr.close();

        } catch (Exception e) {
            System.out.println("Excepcion leyendo fichero "
                    + rutaArchivo + ": " + e);
        }
       
        return rstaEstado;

    }

    /**
     * Returns true when no contingency file exists or every line was processed without an
     * exception, and false after an exception. Responses other than 0 or 4 do not change the
     * result; their entries stay in the file.
     */
    public boolean datosPendientes() throws IOException {
        String lineaArray[] = null;
        String lineDecode = "";
        String linea = "";
        // One client serves the whole replay; each of its calls creates its own service port.
        ClienteDatafono cl = new ClienteDatafono();
        boolean rsta = false;
        ArchivoLog archLog = new ArchivoLog();
        String fec = getHoy();
        fec = fec.replace("/", "");

        System.out.println("EntraContiegencia2");
        String nameDir = System.getProperties().getProperty("user.dir");
        System.out.println("DIR2 " + nameDir);
        // The contingency file is absolute under user.dir, and its name carries today's date as
        // yyyyMMdd.
        String rutaContigencia = nameDir + System.getProperty("file.separator") + "log_Notificacion" + System.getProperty("file.separator") + "log_contingencia_" + fec + ".txt";
        System.out.println("Ruta_ " + rutaContigencia);

        File archivoC = new File(rutaContigencia);
        String pendientes = "";

        try {
            if (archivoC.exists()) {
                System.out.println("Ya existe archivo contigencia_");
                FileReader fr = new FileReader(rutaContigencia);

                BufferedReader br = new BufferedReader(fr);
                while ((linea = br.readLine()) != null) {
                    lineDecode = archLog.decoficarLog(linea);
                    System.out.println("LINEA " + linea);
                    // Decoded entries need at least 12 '|' fields, since index 11 is read; indexes
                    // 0 and 11 are printed but never sent. Blank decoded lines are skipped and are
                    // not carried into the rewritten file.
                    if (!lineDecode.equals("")) {
                        lineaArray = lineDecode.split("\\|");
                        System.out.println("tamaño " + lineaArray.length);
                        System.out.println("1." + lineaArray[0]);
                        System.out.println("2." + lineaArray[1]);//au
                        System.out.println("3." + lineaArray[2]);
                        System.out.println("4." + lineaArray[3]);
                        System.out.println("5." + lineaArray[4]);//fecha
                        System.out.println("6." + lineaArray[5]);//hora
                        System.out.println("7." + lineaArray[6]);//cod
                        System.out.println("8." + lineaArray[7]);//fr
                        System.out.println("9." + lineaArray[8]);//account
                        System.out.println("10." + lineaArray[9]);//nro cuotas
                        System.out.println("11." + lineaArray[10]);//tarjeta

                        System.out.println("12." + lineaArray[11]);

                        // Codes "XX" and "05" are cancelled instead of notified, and the entry is
                        // not replayed.
                        if (lineaArray[6].equals("XX") || lineaArray[6].equals("05")) {
                            // Index 3 goes as the transaction id and the code as the state. The
                            // service reply is not checked, and the log line marks the entry as
                            // cancelled or failed.
                            cl.cancelarTransaccion(lineaArray[3], lineaArray[6]);
                            String log_cancela = lineaArray[1] + "|" + lineaArray[2] + "|" + lineaArray[3] + "|"
                                    + lineaArray[4] + "|" + lineaArray[5] + "|" + lineaArray[6] + "|"
                                    + lineaArray[7] + "|" + lineaArray[8] + "|" + lineaArray[9]
                                    + "|" + lineaArray[10] + "|" + "Cancelado o Fallido";
                            System.out.println("LOG_TEST_CANCELA" + log_cancela);
                            archLog.generarArchivoLogNotificacion(log_cancela);
                            rsta = true;

                        } else {
                            // Field mapping: 1 authorization number, 2 receipt, 3 item id, 4 date,
                            // 5 time, 6 response code, 7 franchise, 8 account type, 9
                            // installments, 10 card.
                            Notificacion parameters = new Notificacion();
                            parameters.setCodigoRespuesta(lineaArray[6]);
                            parameters.setCuota(lineaArray[9]);
                            parameters.setFecha(lineaArray[4]);
                            parameters.setFranquicia(lineaArray[7]);
                            parameters.setHora(lineaArray[5]);
                            parameters.setIdItem(lineaArray[3]);
                            parameters.setNumeroAutorizacion(lineaArray[1]);
                            parameters.setNumeroRecibo(lineaArray[2]);
                            parameters.setTarjeta(lineaArray[10]);
                            parameters.setTipoCuenta(lineaArray[8]);
                            System.out.println("CODDD " + parameters.getCodigoRespuesta());
                            NotificacionRespuesta rs = cl.notificarTransaccion(parameters);
                            System.out.println("RESPUESTA" + rs.getDescripcion() + "|" + rs.getCodRespuesta() + "|" + rs.getIdPago());

                            // Repeats fields 1 to 10 of the entry and appends the service's code,
                            // description and payment id.
                            String log = lineaArray[1] + "|" + lineaArray[2] + "|" + lineaArray[3] + "|"
                                    + lineaArray[4] + "|" + lineaArray[5] + "|" + lineaArray[6] + "|"
                                    + lineaArray[7] + "|" + lineaArray[8] + "|" + lineaArray[9]
                                    + "|" + lineaArray[10] + "|" + rs.getCodRespuesta() + "|" + rs.getDescripcion() + "|" + rs.getIdPago();

                            System.out.println("LOG  " + log);
                            archLog.generarArchivoLogNotificacion(log);

                            // Only response codes 0 and 4 settle the entry. Any other code keeps
                            // it for the next run.
                            if (rs.getCodRespuesta() == 0 || rs.getCodRespuesta() == 4) {
                                rsta = true;
                            } else {
                                // The raw encoded line is kept rather than the decoded one, so the
                                // rewritten file stays in the form decoficarLog reads. Example:
                                // entries A coded "05", B answered 0 and C answered 7 leave only C
                                // in the file.
                                pendientes += linea + "\r\n\n";
                            }

                        }

                    }

                }
                // Reached once the whole file has been read, whatever codes came back. The file
                // then keeps only the entries still pending.
                rsta = true;
                br.close();
                fr.close();
                // Overwrites the file. With nothing pending it becomes empty but still exists, so
                // the next run reads it and sends nothing.
                FileWriter escribir = new FileWriter(rutaContigencia);
                escribir.write(pendientes);
                escribir.close();

            } else {
                System.out.println("SaleContigencia");
                rsta = true;
            }
        } catch (Exception e) {
            // Reached on any exception in the replay, such as a failed call or an entry with too
            // few fields. The file is read again from its first line and is not rewritten, so
            // every entry stays for the next run, including ones settled earlier in this run. Each
            // entry gets an "Error_servicio" log line followed by the exception message. An entry
            // with too few fields throws again here and leaves the method as an unchecked
            // exception.
            System.out.println("Contigencia_notificaWS_EX " + e);
            String log_notifica_off = "";
            FileReader fr = new FileReader(rutaContigencia);

            BufferedReader br = new BufferedReader(fr);
            while ((linea = br.readLine()) != null) {
                lineDecode = archLog.decoficarLog(linea);
                System.out.println("LINEA_ " + lineDecode);
                if (!lineDecode.equals("")) {
                    lineaArray = lineDecode.split("\\|");
                    System.out.println("1." + lineaArray[0]);
                    System.out.println("2." + lineaArray[1]);//au
                    System.out.println("3." + lineaArray[2]);
                    System.out.println("4." + lineaArray[3]);
                    System.out.println("5." + lineaArray[4]);//fecha
                    System.out.println("6." + lineaArray[5]);//hora
                    System.out.println("7." + lineaArray[6]);//cod
                    System.out.println("8." + lineaArray[7]);//fr
                    System.out.println("9." + lineaArray[8]);//account
                    System.out.println("10." + lineaArray[9]);//nro cuotas
                    System.out.println("11." + lineaArray[10]);//tarjeta
                    System.out.println("12." + lineaArray[11]);
                    log_notifica_off = lineaArray[1]+ "|"
                            + lineaArray[2] + "|" + lineaArray[3] + "|" + lineaArray[4] + "|" + lineaArray[5] + "|" + lineaArray[6] + "|"
                            + lineaArray[7] + "|" + lineaArray[8] + "|" + lineaArray[9]
                            + "|" + lineaArray[10] + "|" + "Error_servicio" + e.getMessage();

                    System.out.println("LOG_TEST_OFF" + log_notifica_off);
                    archLog.generarArchivoLogNotificacion(log_notifica_off);   
                    }

            }
            // False tells the caller the replay did not finish.
            rsta = false;
            br.close();
            fr.close();
        }
        return rsta;
    }

    /**
     * Builds today's date as yyyy/MM/dd from the default calendar. Calendar months start at 0,
     * hence the +1, and month and day are padded to two digits: month index 2 and day 5 give
     * "/03/05" after the year.
     */
    public String getHoy() {

        Calendar cal = Calendar.getInstance();
        int mes = cal.get(Calendar.MONTH) + 1;
        int dia = cal.get(Calendar.DATE);
        String smes;
        String sdia;
        if (mes < 10) {
            smes = "0" + mes;
        } else {
            smes = mes + "";
        }

        if (dia < 10) {
            sdia = "0" + dia;
        } else {
            sdia = dia + "";
        }

        final String todayDate = cal.get(Calendar.YEAR) + "/" + smes + "/" + sdia;
        return todayDate;
    }
}
