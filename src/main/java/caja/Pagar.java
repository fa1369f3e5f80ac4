/*
 * Runs one card payment exchange with a Datafono on its own thread and reports the outcome to a
 * PagarApp window. The caller sets the Transaccion and the view, then calls start. run passes the
 * Transaccion to procesarTransaccion, stores the Comprobante it returns and picks a screen from
 * its codigoRespuesta and mensaje. procesarTransaccion does the ACK and data exchange. On a good
 * reply, setComprobanteRSVenta splits it on pipes, drops empty pieces with eliminarElemento and
 * reads the even indices 2 to 34, each without its first character.
 */
package caja;

import archivo.ArchivoLog;

public class Pagar extends Thread {

    /**
     * Built once in the constructor from the port name. procesarTransaccion uses it for every read
     * and write, and closeCom closes it.
     */
    private Datafono datafono;
    /**
     * Filled by setComprobanteRSVenta on a parsed reply, then replaced in run by whatever
     * procesarTransaccion returned, on success or failure.
     */
    private Comprobante comprobante;
    private Transaccion transaccion;
    /**
     * Must be set through setVista before start. procesarTransaccion and run call it without a
     * null check.
     */
    PagarApp vista;

    public Pagar(String puerto) {
        // In a new object the field is still null, so each Pagar builds its own Datafono on
        // puerto. A retry in PagarApp gets a fresh one through a fresh Pagar.
        if (datafono == null) {
            System.out.println("PAGAR");
            datafono = new Datafono(puerto);
        }
    }

    public void setVista(PagarApp vista) {
        this.vista = vista;
    }

    /**
     * The steps run in this order: wait up to 2000 for input, send ACK, send the parserMensaje1
     * message, require inACK(100), wait up to 2000 for the reply, parse it, answer ACK and close.
     * Only full success returns the parsed comprobante. Otherwise it returns a new Comprobante
     * with codigoRespuesta "0" and mensaje "-1" (no input at either wait, or "-1" read) or "-2"
     * (the first ACK or the data not sent, the data not acknowledged, or the reply not parsed).
     */
    public Comprobante procesarTransaccion(Transaccion t) {
        // Returned only on the failure paths. On success the method returns the comprobante field
        // that setComprobanteRSVenta has just set, not c.
        Comprobante c = new Comprobante();
        String input = datafono.in(2000);
        if (input != null && !input.equals("-1")) {
            System.out.println("VISTA " + vista);
            // A null vista throws here, and run's call of this method sits outside run's try, so
            // setVista must come before start.
            vista.setStatus("Iniciando Transaccion");
            String msg = datafono.out(Datafono.ACK);
            if (msg.equals("ok")) {
                vista.setStatus("Enviando datos...");
                msg = datafono.out(datafono.parserMensaje1(t));
                // The && short-circuits, so inACK is read only after the transaction data went out
                // with "ok".
                if (msg.equals("ok") && datafono.inACK(100)) {
                    vista.setStatus("Esperando Resultado...");
                    input = datafono.in(2000);
                    System.out.println("validando input");
                    if (input != null && !input.equals("-1")) {
                        vista.setStatus("Procesando  Respuesta...");
                        // Returns true only after every field parsed. Only then is the comprobante
                        // field replaced.
                        if (setComprobanteRSVenta(input)) {
                            // The result of this final ACK is not checked. The port is closed
                            // either way before the result returns.
                            datafono.out(Datafono.ACK);
                            datafono.close();
                            return getComprobante();
                        } else {
                            System.out.println("error ack out tr");
                            // Only this failure path closes the port here. For the other failures
                            // run calls closeCom once it sees mensaje "-1" or "-2".
                            datafono.close();
                            c.setMensaje("-2");
                            c.setCodigoRespuesta("0");
                        }
                    } else {
                        c.setMensaje("-1");
                        c.setCodigoRespuesta("0");
                    }
                } else {
                    c.setMensaje("-2");
                    c.setCodigoRespuesta("0");
                }
            } else {
                System.out.println("error enviando ack");
                c.setMensaje("-2");
                c.setCodigoRespuesta("0");
            }
        } else {
            c.setMensaje("-1");
            c.setCodigoRespuesta("0");
        }
        return c;
    }

    public Comprobante getComprobante() {
        return comprobante;
    }

    public void setComprobante(Comprobante comprobante) {
        this.comprobante = comprobante;
    }

    /**
     * Uses the same field layout and mensaje "99" as setComprobanteRSVenta, without logging. Any
     * parse error returns false and leaves the current comprobante unchanged.
     */
    public boolean setComprobanteRSReverso(String respuesta) {
        try {
            System.out.println("resp " + respuesta);
            // Unlike the venta parser it does not read transaccion, so it works without
            // setTransaccion.
            String[] datos = respuesta.split("\\|");
            datos = eliminarElemento(datos, "");
            Comprobante cmp = new Comprobante();
            cmp.setBaseDevolucion(datos[8].substring(1));
            cmp.setBin(datos[30].substring(1));
            cmp.setCodigoComercio(datos[34].substring(1));
            cmp.setCodigoRespuesta(datos[20].substring(1));
            cmp.setCodigoAutorizacion(datos[2].substring(1));
            cmp.setCuotas(datos[26].substring(1));
            cmp.setFecha(datos[16].substring(1));
            cmp.setFechaVence(datos[32].substring(1));
            cmp.setFranquicia(datos[22].substring(1));
            cmp.setHora(datos[18].substring(1));
            cmp.setIva(datos[6].substring(1));
            cmp.setNumeroRecibo(datos[10].substring(1));
            cmp.setRRN(datos[12].substring(1));
            cmp.setTarjeta(datos[28].substring(1));
            cmp.setTerminal(datos[14].substring(1));
            cmp.setTipoCuenta(datos[24].substring(1));
            cmp.setValor(datos[4].substring(1));
            cmp.setMensaje("99");
            setComprobante(cmp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hands the reply plus "|" and the transaction id to ArchivoLog before parsing, so a null
     * transaccion throws there and returns false. Example: pieces "", "x", "y", "A123" become "x",
     * "y", "A123", so datos[2] is "A123" and codigoAutorizacion is "123". Fewer than 35 non-empty
     * pieces leave datos[34] null or out of range, and the exception turns into false.
     */
    public boolean setComprobanteRSVenta(String respuesta) {
        try {
            System.out.println("resp " + respuesta);
            ArchivoLog ar = new ArchivoLog();
            ar.generarArchivoLogTrama(respuesta + "|" + transaccion.getIdTransaccion());
            System.out.println("resp " + respuesta);
            String[] datos = respuesta.split("\\|");
            datos = eliminarElemento(datos, "");
            Comprobante cmp = new Comprobante();
            cmp.setCodigoAutorizacion(datos[2].substring(1));
            System.out.println("");
            cmp.setValor(datos[4].substring(1));
            cmp.setIva(datos[6].substring(1));
            cmp.setBaseDevolucion(datos[8].substring(1));
            cmp.setNumeroRecibo(datos[10].substring(1));
            cmp.setRRN(datos[12].substring(1));
            cmp.setTerminal(datos[14].substring(1));
            cmp.setFecha(datos[16].substring(1));
            cmp.setHora(datos[18].substring(1));
            cmp.setCodigoRespuesta(datos[20].substring(1));
            cmp.setFranquicia(datos[22].substring(1));
            cmp.setTipoCuenta(datos[24].substring(1));
            cmp.setCuotas(datos[26].substring(1));
            cmp.setTarjeta(datos[28].substring(1));
            cmp.setBin(datos[30].substring(1));
            cmp.setFechaVence(datos[32].substring(1));
            cmp.setCodigoComercio(datos[34].substring(1));
            // Mensaje "99" marks a parsed reply. If codigoRespuesta is not "00", run sends it to
            // its last branch with retry offered.
            cmp.setMensaje("99");
            System.out.println("****end rsp*****");
            datos = null;
            setComprobante(cmp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Moves the entries that differ from elemento to the front; the remaining slots stay null.
    public static String[] eliminarElemento(String[] arreglo, String elemento) {
        int indice = 0;
        // Same length as the input, so unfilled slots stay null. Example: ["", "A1", "", "B2"]
        // with "" gives ["A1", "B2", null, null].
        String[] result = new String[arreglo.length];
        for (String dato : arreglo) {
            // A null entry in arreglo throws here, outside the inner try.
            if (!dato.equals(elemento)) {
                try {
                    result[indice] = dato;
                    indice++;
                } catch (Exception e) {
                    System.out.println("i " + indice);
                }
            }
        }
        return result;
    }

    /**
     * Runs on the thread started by PagarApp.iniciarTranaccion. The comprobante is replaced before
     * the view is touched, so PagarApp.mostrarResultado reads this run's result.
     */
    @Override
    public void run() {
        // A codigoRespuesta of "00" shows the success screen. Otherwise mensaje picks the screen.
        // "-1" and "-13" close the port and hide retry. "-2" closes it and offers retry. Any
        // other value shows the codes with retry offered.
        setComprobante(procesarTransaccion(getTransaccion()));
        // Any exception while updating the view is only printed, and the thread then ends.
        try {
            if (getComprobante().getCodigoRespuesta() != null && getComprobante().getCodigoRespuesta().equals("00")) {
                vista.setStatus("¡Transacción Exitosa!");
                vista.setAutorizacion(getComprobante().getCodigoAutorizacion());
                // Date and time are shown joined by one space, e.g. "0314" and "1530" give "0314
                // 1530".
                vista.setFecha(getComprobante().getFecha() + " " + getComprobante().getHora());
                vista.setRecibo(getComprobante().getNumeroRecibo());
                vista.setRespuesta(getComprobante().getCodigoRespuesta());
                vista.mostrarResultado(true, getComprobante().getCodigoRespuesta());

            } else {
                // Every Comprobante that procesarTransaccion returns has mensaje set, so this
                // equals call has a non-null receiver on those paths.
                if (getComprobante().getMensaje().equals("-1")) {
                    vista.setStatus("Timeout, no se recibió información del datafono");
                    closeCom();
                    vista.reintentar(false);
                } else if (getComprobante().getMensaje().equals("-13")) {
                    vista.setStatus("La conexion al datafono no son correctar porfavor revisarlas, cierre y abra la aplicacion nuevamente");
                    closeCom();
                    vista.reintentar(false);
                } else if (getComprobante().getMensaje().equals("-2")) {
                    vista.setStatus("Se produjo un error al enviar los datos de la transacción");
                    closeCom();
                    vista.reintentar(true);
                } else {
                    // Reached by a parsed reply whose code is not "00". Its port was already
                    // closed in procesarTransaccion, so no closeCom call is made here.
                    vista.setStatus("Transaccion terminada");
                    vista.setFecha(getComprobante().getFecha() + " " + getComprobante().getHora());
                    vista.setRespuesta(getComprobante().getCodigoRespuesta());
                    vista.mostrarResultado(true, getComprobante().getCodigoRespuesta());
                    vista.reintentar(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Transaccion getTransaccion() {
        return transaccion;
    }

    /**
     * Must be called before start. run hands it to procesarTransaccion, and setComprobanteRSVenta
     * reads its id for the log line.
     */
    public void setTransaccion(Transaccion transaccion) {
        this.transaccion = transaccion;
    }

    /**
     * Called by run on failures and by PagarApp on retry and on window close, so it can run after
     * procesarTransaccion has already closed the port.
     */
    public void closeCom() {
        datafono.close();
    }

}
