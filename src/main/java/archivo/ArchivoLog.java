/*
 * Appends timestamped, Base64-encoded entries to daily text files under folders relative to the
 * working directory: log_Consulta, log_Notificacion (daily and contingency files), log_Reverso and
 * log_Trama. Each generar method builds the folder and a dated file name from getHoy and creates
 * the folder if it is missing. It then stamps the text with fechaHoraSistema, encodes it with
 * codificarLog and appends it as one line. decoficarLog reverses codificarLog for a reader, and
 * eliminarArchivo deletes a file by path. The generar methods catch any exception and only print
 * it, so callers get no signal that an entry was lost.
 */
package archivo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

public class ArchivoLog {
   
    //METODO MAIN PARA PRUEBAS
  public static void main(String[] args) {
        // Prints today's date as eight digits, yyyyMMdd, the same stamp the generar methods put in
        // file names; nothing is logged.
        ArchivoLog ar= new ArchivoLog();
        String fec=ar.getHoy().replace("/", "");
         System.out.println("fec "+fec);
  }
    
 
 
    /**
     * Metodo para generar el archivo log de consulta
     */
    public void generarArchivoLogConsulta(String log){
        
        
        // Appends one entry to log_Consulta/log<yyyyMMdd>.txt; removing the slashes from getHoy's
        // yyyy/MM/dd gives those eight digits. The file need not exist beforehand, because
        // FileWriter in append mode creates it inside an existing folder. If mkdir fails, opening
        // the FileWriter fails too, and the error is only printed.
        try {
                //Obtenemos la fecha actual
            String fec=getHoy().replace("/", "");
            
            String nombre_carpeta_consulta ="log_Consulta";
            // The name starts with the file separator so that, appended to the folder name, it gives
            // log_Consulta/log plus eight date digits plus .txt. Because fec comes from getHoy, a
            // new file starts each day.
            String nombre_archivo_consulta_log =System.getProperty("file.separator")+"log"+fec+".txt";
            
            File carpeta_consulta,archivo_consulta;
               
            carpeta_consulta=new File(nombre_carpeta_consulta);
            archivo_consulta= new File(nombre_carpeta_consulta+nombre_archivo_consulta_log);
        
            // Only existence is checked, not that the path is a directory; if a plain file has
            // this name, the write below throws and is caught.
            if (carpeta_consulta.exists()){
                System.out.println("La carpeta_consulta ya existe");
            }else{
                boolean rst=carpeta_consulta.mkdir();
                System.out.println("Se creo carpeta_consulta");
                if(rst){
                    // createNewFile runs only when the folder was just made; on later calls the
                    // append below creates each new dated file.
                    archivo_consulta.createNewFile();
                    System.out.println("Se creo archivo log consulta");
                }else{
                    System.out.println("No se pudo crear, crer manualmente una carpeta 'Log_consulta' dentro de ella cree un archivo 'log.txt'");
                }
                
            }
                
                        
                //Configuracion archivo consulta
                String logFecha=fechaHoraSistema()+"|"+log;
                // The entry is the timestamp, a pipe and the text, as yyyy-MM-dd HH:mm:ss|text; a
                // null log is concatenated as the word null. Base64 leaves one line with no pipes
                // or line breaks, so newlines inside log cannot split an entry.
                String encode=codificarLog(logFecha);
                
                //log
                // \r\n ends the entry and the extra \n leaves an empty line after it, so a reader
                // has to skip blank lines before decoding. The writer is closed on failure too.
                try (FileWriter escribir = new FileWriter(archivo_consulta,true)) {
                    escribir.write(encode+"\r\n");
                    escribir.write("\n");
                }
           
          }catch (Exception e) {
            // Any exception, including a failed folder or file creation, ends here: the entry is
            // dropped and only the message is printed.
            System.out.println("Error al escribir log consulta"+e.getMessage());
        } 
    
    }
    
    
        /**
      * METODO QUE GENERA EL ARCHIVO DE LOG DE NOTIFICACION
      */
         public void generarArchivoLogNotificacion(String log) throws IOException {
     
         // Same steps as the query log, writing to log_Notificacion/log<yyyyMMdd>.txt. Every
         // exception in the body is caught below, so the declared IOException never leaves this
         // method.
         try {
             //Obtenemos la fecha actual
            String fec=getHoy().replace("/", "");
            
            
            String nombre_carpeta_notifica ="log_Notificacion";
            String nombre_archivo_notifica_log =System.getProperty("file.separator")+"log"+fec+".txt";
            
             
            File carpeta_notifica, archivo_notifica;
            
            carpeta_notifica=new File(nombre_carpeta_notifica);
            archivo_notifica= new File(nombre_carpeta_notifica+nombre_archivo_notifica_log);
                
             if (carpeta_notifica.exists()){
                System.out.println("La carpeta_notifica ya existe");
            }else{
                 System.out.println("ELSE_LOG_NOTIFICA");
                 boolean rst=carpeta_notifica.mkdir();
                 System.out.println("Se creo carpeta_notifica");
                if(rst){
                    archivo_notifica.createNewFile();
                    System.out.println("Se creo archivo log notifica");
                }else{
                    System.out.println("No se pudo crear, crer manualmente una carpeta 'log_Notificacion' dentro de ella cree un archivo 'log.txt'");
                }
                
            }
             
                //Configuracion archivo notificacion
                String logFecha=fechaHoraSistema()+"|"+log;
                String encode=codificarLog(logFecha);
              
                //log
                try (FileWriter escribir = new FileWriter(archivo_notifica,true)) {
                    escribir.write(encode+"\r\n");
                    escribir.write("\n");
                }
           
          }catch (Exception e) {
            System.out.println("Error al escribir"+e.getMessage());
        } 
    
    }
         
         
      /**
      * METODO QUE GENERA EL ARCHIVO DE LOG DE NOTIFICACION POR CONTINGENCIA
      */
         
      public void generarArchivoContigencia(String log) {
             // Shares the log_Notificacion folder with the daily notification log but writes to
             // its own log_contingencia_<yyyyMMdd>.txt, so the two kinds of entry stay in separate
             // files.
             try {
             //Obtenemos la fecha actual
                String fec=getHoy().replace("/", "");

                String nombre_carpeta_notifica ="log_Notificacion";
                String nombre_archivo_notifica_log =System.getProperty("file.separator")+"log_contingencia_"+fec+".txt";
        
                File carpeta_notifica, archivo_notifica;
        
                carpeta_notifica=new File(nombre_carpeta_notifica);
                archivo_notifica= new File(nombre_carpeta_notifica+nombre_archivo_notifica_log);
                
             if (carpeta_notifica.exists()){
                System.out.println("La carpeta_notifica ya existe");
            }else{
                 boolean rst=carpeta_notifica.mkdir();
                 System.out.println("Se creo carpeta_notifica");
                if(rst){
                    // When the folder is new, the contingency file is created here; otherwise the
                    // append below creates it on first use.
                    archivo_notifica.createNewFile();
                    System.out.println("Se creo archivo log notifica");
                }else{
                    System.out.println("No se pudo crear, crer manualmente una carpeta 'log_Notificacion' dentro de ella cree un archivo 'log.txt'");
                }
             
            }
             
                //Configuracion archivo notificacion CONTINGENCIA
                String logFechaC=fechaHoraSistema()+"|"+log;
                // The plain entry is echoed to standard output before encoding, so the console
                // shows what the file's Base64 line holds.
                System.out.println("CONTIGENCIA "+logFechaC);
                String encodeC=codificarLog(logFechaC);
              
                //log Contingencia
                try (FileWriter escribir = new FileWriter(archivo_notifica,true)) {
                    escribir.write(encodeC+"\r\n");
                    escribir.write("\n");
                }
           
          }catch (Exception e) {
            System.out.println("Error al escribir"+e.getMessage());
        } 
    
    }
         
   
    /**
     * Metodo para generar el archivo log de reverso
     */
    public void generarArchivoLogReverso(String log){
         
        // Same steps as the query log, writing to log_Reverso/log<yyyyMMdd>.txt.
        try {
            //Obtenemos la fecha actual
            String fec=getHoy().replace("/", "");
            
            String nombre_carpeta_reverso ="log_Reverso";
            String nombre_archivo_reverso_log =System.getProperty("file.separator")+"log"+fec+".txt";
            
            File carpeta_reverso, archivo_reverso;
           
            carpeta_reverso=new File(nombre_carpeta_reverso);
            archivo_reverso= new File(nombre_carpeta_reverso+nombre_archivo_reverso_log);
            
        
            if (carpeta_reverso.exists()){
                System.out.println("La carpeta_reverso ya existe");
            }else{
                boolean rst=carpeta_reverso.mkdir();
                System.out.println("Se creo carpeta_reverso");
                if(rst){
                    archivo_reverso.createNewFile();
                    System.out.println("Se creo archivo log reverso");
                }else{
                    System.out.println("No se pudo crear, crer manualmente una carpeta 'log_Reverso' dentro de ella cree un archivo 'log.txt'");
                }
                   
                
            }
              

                //Configuracion archivo reverso
                String logFecha=fechaHoraSistema()+"|"+log;
                String encode=codificarLog(logFecha);
                
                //log
                try (FileWriter escribir = new FileWriter(archivo_reverso,true)) {
                    escribir.write(encode+"\r\n");
                    escribir.write("\n");
                }
           
          }catch (Exception e) {
            System.out.println("Error al escribir"+e.getMessage());
        } 
    
    }
         
    
         
    /**
     * Metodo para generar el archivo log de trama
     */
    public void generarArchivoLogTrama(String trama){
        
        // The entry goes to archivo1, the dated log_Trama/log<yyyyMMdd>.txt. archivo_trama names
        // an undated log_Trama/log.txt, which this method creates only when the folder is new and
        // never writes to.
        try {
            //Obtenemos la fecha actual
            String fec=getHoy().replace("/", "");
            
            File archivo1 = new File("log_Trama/log"+fec+".txt");
            
           String nombre_carpeta_trama ="log_Trama";
           String nombre_archivo_trama_log =System.getProperty("file.separator")+"log.txt";
                                
            File carpeta_trama,  archivo_trama;
           
            carpeta_trama=new File(nombre_carpeta_trama);
            archivo_trama= new File(nombre_carpeta_trama+nombre_archivo_trama_log);
            
             if (carpeta_trama.exists()){
                System.out.println("La carpeta_trama ya existe");
            }else{
                boolean rst=carpeta_trama.mkdir();
                System.out.println("Se creo carpeta_trama");
                if(rst){
                    archivo_trama.createNewFile();
                    System.out.println("Se creo archivo log trama");
                }else{
                    System.out.println("No se pudo crear, crer manualmente una carpeta 'log_Trama' dentro de ella cree un archivo 'log.txt'");
                }
                
            }
                
                String logFecha=fechaHoraSistema()+"|"+trama;
                String encode=codificarLog(logFecha);
                
                //log
                try (FileWriter escribir1 = new FileWriter(archivo1,true)) {
                    escribir1.write(encode+"\r\n");
                    escribir1.write("\n");
                }
          }catch (Exception e) {
            System.out.println("Error al escribir"+e.getMessage());
        } 
    
    }
    
    /**
     * Metodo para codificar los archivos log
     */
      public String codificarLog(String log){
          // Text to UTF-8 bytes, then standard Base64 with padding and no line breaks: "ab"
          // becomes "YWI=". A null argument throws here; the generar methods never pass one, since
          // they concatenate first.
          byte[] message = log.getBytes(StandardCharsets.UTF_8);
          String encoded = Base64.getEncoder().encodeToString(message);
          
          return encoded;
    }
 
      /**
       * Metodo para decodificar los archivos log
       */
    public String decoficarLog(String log){
        
        // Returns the decoded text, or an empty string when decoding throws, so an empty result
        // does not tell a blank entry from a bad one. The basic decoder rejects any character
        // outside the Base64 alphabet, so a line passed with its trailing \r also yields an empty
        // string.
        String decode ="";
        
        try {
            byte[] decoded = Base64.getDecoder().decode(log);
            decode= new String(decoded, StandardCharsets.UTF_8);
            System.out.println(decoded);
        }catch (Exception e) {
            System.out.println("EX   "+e);
        }
         return decode;
             
    }
 
    /**
     * Metodo para obtener la  fecha y hora del sistema
     */
    public String fechaHoraSistema(){
        //Obtener la hora del sistema
        final Date date=new Date();
        // A new SimpleDateFormat on each call, so no instance of this class, which is not
        // thread-safe, is shared. HH is the 24-hour clock in the default time zone.
        DateFormat hourdateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fechaSys= hourdateFormat.format(date);
        
        return fechaSys;
    }
    
    /**
     * Metodo para obtener la fecha del sistema
     */
     public String getHoy(){
        // Calendar months are zero-based, hence the +1; month and day are padded to two digits, so
        // month index 2 and day 5 give "03" and "05". getHoy and fechaHoraSistema read the clock
        // separately, so an entry written across midnight can carry the next day's timestamp
        // inside the previous day's file.
        Calendar cal = Calendar.getInstance();
       
        int mes = cal.get(Calendar.MONTH)+1;
        int dia = cal.get(Calendar.DAY_OF_MONTH);
       
        String smes; 
        if(mes<10){
            smes = "0"+mes;
        }else{
            smes = mes+"";
        }
 
        String sdia;
        if(dia<10){
            sdia = "0"+dia;
        }else{
            sdia = dia+"";
        }
 
       String todayDate = cal.get(Calendar.YEAR) + "/" + smes + "/" + sdia;    
        return todayDate;
        
    }
     
     /**
      * Metodo para eliminar un archivo
      */
          public void eliminarArchivo(String archivo1) { 
             // A relative path resolves against user.dir, which is printed here. A null path
             // throws in the File constructor, outside the try. File.delete returns false, rather
             // than throwing, for a missing file or a non-empty directory; that case takes the
             // else branch.
             String dir = java.lang.System.getProperties().getProperty("user.dir");
           System.out.println("DIR "+dir);
           File fichero = new File(archivo1); 
            try {
            if(fichero.delete()){ 
                System.out.println("archivo eliminado"); 
            }else{
                 System.out.println("PAsA");
            }
            } catch (Exception e)
            { System.out.println("EEE "+e); } 
           
         }
}
