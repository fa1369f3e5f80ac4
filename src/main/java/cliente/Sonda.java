/*
 * Polls the datafono service on its own thread for each local address of this machine. Each
 * address is joined to the public address to form a terminal key, and results and service state go
 * to the InitApp view. setVista must come before the thread starts. verificarUltimaTransaccionWS
 * is a separate one-shot check of the service's current transaction id.
 */
package cliente;

import caja.InitApp;

import configuracion.DataConfiguracion;
import configuracion.Propiedades;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import parametros.DatosConfiguracion;

import ws.Transaccion;

public class Sonda extends Thread {

    /**
     * Null until setVista is called, then read on every poll.
     */
    private InitApp vista;

    public boolean verificarUltimaTransaccionWS(String consecutivo) {
        System.out.println("consecutivo actual " + consecutivo);
        // Strips leading zeros, so "000123" is compared as "123". This runs outside the try, so a
        // non-numeric value throws NumberFormatException to the caller instead of giving false.
        consecutivo = String.valueOf(Long.parseLong(consecutivo));
        //--- Conectar DATAFONO ---
        try {
            Propiedades propiedades = new Propiedades();
            DatosConfiguracion config = new DatosConfiguracion();

            DataConfiguracion dataConfig = propiedades.configDatafono();
            String empresa = dataConfig.getEmpresa();

            ClienteDatafono cliente1 = new ClienteDatafono();
            List<String> ip = config.iplocal();
            int arreglo = ip.size();
            // A non-zero code moves on to the next address; the first address answering 0 alone
            // decides, true only if its id equals the number. No addresses, no code 0, or any
            // exception gives false.
            for (int i = 0; i < arreglo; i++) {
                String ips = ip.get(i) + "_" + config.ippublica();
                Transaccion transaccion = cliente1.getTransaccion(ips, empresa);
                System.out.println("transaccion res " + transaccion.getCodRespuesta() + " " + transaccion.getId());
                if (transaccion.getCodRespuesta() == 0) {

                    if (transaccion.getId().equals(consecutivo)) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public Transaccion consulta() {

        // Never returns: after any caught exception, including an interrupt, the outer loop starts
        // polling again.
        while (true) {
            try {

                while (true) {

                    Propiedades propiedades = new Propiedades();
                    DatosConfiguracion config = new DatosConfiguracion();
                    List<String> ip = config.iplocal();
                    int arreglo = ip.size();
                    // Code 0 hands the transaction to the view and leaves only this address loop;
                    // a non-zero code shows waiting and pauses 2 s before the next address.
                    for (int i = 0; i < arreglo; i++) {
                        String ips = ip.get(i) + "_" + config.ippublica();
                        DataConfiguracion dataConfig = propiedades.configDatafono();
                        String empresa = dataConfig.getEmpresa();
                        vista.contingenciaTrx();
                        vista.ocultarLblContingencia();

                        System.out.println("ips " + ips);
                        System.out.println("empresaSonda " + empresa);
                        //--- Conectar DATAFONO ---
                        ClienteDatafono cliente1 = new ClienteDatafono();

                        Transaccion transaccion = cliente1.getTransaccion(ips, empresa);
                        if (transaccion.getCodRespuesta() == 0) {
                            vista.consultaWS(transaccion);
                            break;
                        }
                        vista.esperando();
                        sleep(2000);

                    }

                    // After a hit, the next pass starts 2 s later from the first address.
                    sleep(2000);

                }
            } catch (InterruptedException ex) {
                // Polling resumes at once, with no pause.
                System.out.println("INTERR_EX " + ex.getMessage());
                Logger.getLogger(Sonda.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception e) {
                System.out.println("EX_SAONDA_1 " + e);
                String sondamsgEx = "";
                // Matches the runtime's message text. The 404/WSDL case waits 1 s here plus 1 s
                // below, 2 s in total. Unmatched messages, and a missing one, get only the final
                // 1 s pause and no notice on the view.
                if (String.valueOf(e.getMessage()).contains("404") || String.valueOf(e.getMessage()).contains("Fallo al acceder al WSDL")) {
                    sondamsgEx = "Fallo al acceder al servicio(404 o WSDL)";
                    vista.servicioAbajo(sondamsgEx);
                    try {
                        sleep(1000);
                    } catch (InterruptedException ex) {
                        System.out.println(ex.getMessage());
                        Logger.getLogger(Sonda.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (String.valueOf(e.getMessage()).contains("Error de transporte HTTP")) {
                    sondamsgEx = "Error de conexion a internet";
                    vista.servicioAbajo(sondamsgEx);

                }

                try {
                    sleep(1000);
                } catch (InterruptedException ex) {
                    System.out.println(ex.getMessage());
                    Logger.getLogger(Sonda.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    @Override
    public void run() {
        this.consulta();

    }

    /**
     * Must precede start(); without a view, each pass throws into the general catch and retries
     * every second.
     */
    public void setVista(InitApp vista) {
        this.vista = vista;
    }

}
