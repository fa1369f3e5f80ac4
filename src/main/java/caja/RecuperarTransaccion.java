/*
 * Runs one card-terminal exchange on its own thread. run() hands the stored Transaccion to
 * procesarTransaccion, which writes the request over a Datafono, waits for an ACK and then for the
 * reply, and turns the reply into a Comprobante through setComprobanteRS. The resulting
 * Comprobante is kept in a field and pushed into the RecuperarTransaccionApp view from this
 * thread. The Datafono is created in the constructor and closed either here or through closeCom.
 */
package caja;

public class RecuperarTransaccion extends Thread {

    private Datafono datafono;
    private Comprobante comprobante;
    private Transaccion transaccion;
    /**
     * View that receives status text and result fields. It must be set through setVista before
     * start(), because run() writes to it on every branch and procesarTransaccion writes status
     * once the ACK arrives.
     */
    RecuperarTransaccionApp vista;
    
    public RecuperarTransaccion(String puerto) {

        // The field is always null at this point on a new object, so each instance builds its own
        // Datafono for the given port.
        if (datafono == null) {
            datafono = new Datafono(puerto);
        }
        System.out.println("creando objeto");
    }

    public void setVista(RecuperarTransaccionApp vista) {
        this.vista = vista;
    }
    
    /**
     * Returns c with code "0" and mensaje "-2" when the send does not report "ok", when no ACK
     * arrives, when parsing fails or on any exception, and with mensaje "-1" on timeout. run()
     * closes the port and reports both.
     */
    public Comprobante procesarTransaccion(Transaccion t) {
        System.out.println("Iniciando transaccion");
        Comprobante c = new Comprobante();
        String msg;
        String respuestaTrans = "";

        try {
            // The request built by parserMensaje2 is written first. Anything other than "ok" from
            // out, or no ACK within inACK(100), ends with the "-2" result before any wait for a
            // reply.
            msg = datafono.out(datafono.parserMensaje2(t));
            if (!msg.equals("ok") || !datafono.inACK(100)) {
                c.setMensaje("-2");
                c.setCodigoRespuesta("0");
                return c;
            }
            vista.setStatus("Esperando Resultado...");
            // Waits for the terminal's reply with in(3600); a null or "-1" from in is treated as a
            // timeout.
            respuestaTrans = datafono.in(3600);

            if (respuestaTrans == null || respuestaTrans.equals("-1")) {
                c.setMensaje("-1");
                c.setCodigoRespuesta("0");
                return c;
            }

            vista.setStatus("Procesando  Respuesta...");
            // On a parse failure the port is closed here, before run() sees the "-2" result.
            if (!setComprobanteRS(respuestaTrans)) {
                System.out.println("error ack out tr");
                datafono.close();
                c.setMensaje("-2");
                c.setCodigoRespuesta("0");
                return c;
            }
            // ACK is written only after a response parsed; the port is closed on both the success
            // and the parse-failure path.
            datafono.out(Datafono.ACK);

            datafono.close();
            // Returns the Comprobante stored by setComprobanteRS, which carries mensaje "99".
            return getComprobante();
        } catch (Exception e) {
            c.setMensaje("-2");
            c.setCodigoRespuesta("0");
            return c;
        }

    }

    /**
     * @return the comprobante
     */
    public Comprobante getComprobante() {
        return comprobante;
    }

    /**
     * @param comprobante the comprobante to set
     */
    public void setComprobante(Comprobante comprobante) {
        this.comprobante = comprobante;
    }

    /**
     * Parses a '|'-separated reply into a new Comprobante and stores it only on success; returns
     * false if any read field is missing. Empty pieces are removed first, then the fields are read
     * from the even positions 2 through 34, each with its first character dropped. Example:
     * "|x|A123|" splits to ["", "x", "A123"] and compacts to ["x", "A123", null]. The first read,
     * datos[8], is past the end of that array, so the method returns false and leaves the stored
     * comprobante unchanged.
     */
    public boolean setComprobanteRS(String respuesta) {
        try {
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
            // Mensaje "99" marks a parsed reply, which sends run() to its last branch when the
            // response code is not "00".
            cmp.setMensaje("99");

            this.setComprobante(cmp);

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Returns an array of the same length as arreglo holding, in order, every element not equal to
     * elemento, with the unused tail left null. Example: ["a", "", "b"] with "" gives ["a", "b",
     * null]. A null element in arreglo throws NullPointerException from equals.
     */
    public static String[] eliminarElemento(String[] arreglo, String elemento) {
        int i = 0;
        String[] result = new String[arreglo.length];
        for (String str : arreglo) {
            if (!str.equals(elemento)) {
                try {
                    result[i] = str;
                    i++;
                } catch (Exception e) {
                    System.out.println("i " + i);
                }

            }
        }
        return result;
    }

    /* procesa la transaccion y muestra el resultado en la vista */
    public void run() {
        System.out.println("Ejecutando");
        
        setComprobante(procesarTransaccion(getTransaccion()));
        
        try {
            
            // Only code "00" counts as approved. Otherwise mensaje decides the branch, and a
            // parsed reply with any other code reaches the last branch, which shows its date, time
            // and code.
            if (getComprobante().getCodigoRespuesta() != null && getComprobante().getCodigoRespuesta().equals("00")) {
                vista.setStatus("Por favor espere a que la pagina le indique que aplico el pago...");
                vista.setAutorizacion(getComprobante().getCodigoAutorizacion());
                vista.setFecha((getComprobante().getFecha() + " " + getComprobante().getHora()));
                vista.setRecibo(getComprobante().getNumeroRecibo());
                vista.setRespuesta(getComprobante().getCodigoRespuesta());
                vista.setValor(getComprobante().getValor());
                // mostrarResultado with true also encrypts this comprobante and sends it to the
                // app, so the fields above are filled before it is called.
                vista.mostrarResultado(true,getComprobante().getCodigoRespuesta());
            } else {
                
                if (getComprobante().getMensaje().equals("-1")) {
                    vista.setStatus("Timeout, no se recibió información del datafono");
                    closeCom();
                } else if (getComprobante().getMensaje().equals("-2")) {
                    vista.setStatus("Se produjo un error al enviar los datos de la transacción");
                    closeCom();
                } else {
                    vista.setStatus("Transaccion terminada");
                    vista.setFecha((getComprobante().getFecha() + " " + getComprobante().getHora()));
                    vista.setRespuesta(getComprobante().getCodigoRespuesta());
                    vista.mostrarResultado(true,getComprobante().getCodigoRespuesta());
                }
                
            }
                        
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @return the transaccion
     */
    public Transaccion getTransaccion() {
        return transaccion;
    }

    /**
     * @param transaccion the transaccion to set
     */
    public void setTransaccion(Transaccion transaccion) {
        this.transaccion = transaccion;
    }
    
    /**
     * Closes the Datafono. The view calls this before stopping the thread, and run() calls it
     * after a timeout or error.
     */
    public void closeCom() {
        datafono.close();
    }
    
}
