package caja;

/**
 * 
 * @Descripcion: Hilo que envia al datafono la anulacion de un pago a partir del numero de recibo.
 * 
 */


public class Reversar extends Thread
{
    /** Accesos a los puertos de comunicacion */
    private Datafono datafono;
    /** Resultado y respuesta del datafono */
    private Comprobante comprobante;
    /** bean de valor */
    private Transaccion transaccion;
    private String numeroRecibo;
    ReversarApp vista;
    
    /**
     * The field is always null at this point, so every instance opens its own Datafono on the
     * given port. The receipt number is kept for the frame built in procesarTransaccion.
     */
    public Reversar(String puerto,String recibo)
    {
        if(datafono==null){
            datafono = new Datafono(puerto);
        }
        System.out.println("creando objeto");
        numeroRecibo=recibo;
    }
    public void setVista(ReversarApp vista){
        this.vista=vista;
    }
    /**
     * @name: procesarTransaccion
     * @description: entrypoint para la operaciones de ejecucion de transacciones
     * @param: bean que contiene la caja, el cajero y la referencia de la transaccion
     * @return: bean con el resultado
     */
    public Comprobante procesarTransaccion(Transaccion t)
    {
        // This object is returned as is on every failure path. Mensaje "-1" marks a timeout and
        // "-2" a failed send, a missing acknowledge or an unparsed reply; run() turns both into
        // status text.
        Comprobante c =  new Comprobante();
        //Esperando en linea
        String input =this.datafono.in(1300);
        if(input == null || input.equals("-1")) {
            //return -1 y regresar a la vista
        	c.setMensaje("-1");
        	c.setCodigoRespuesta("0");
        	return c;
        }
        //iniciar transacion
        vista.setStatus("Iniciando Transaccion");
        // ACK is sent before the data frame and again after a parsed reply. Any answer other than
        // "ok" ends the exchange here with mensaje "-2".
        String msg = this.datafono.out(Datafono.ACK);
        boolean ac;
        if(msg .equals("ok") ){
            vista.setStatus("Enviando datos...");
        }else{
        	System.out.println("error enviando ack");
        	c.setMensaje("-2");
        	c.setCodigoRespuesta("0");
        	return c;
        }
        msg =this.datafono.out(this.datafono.parserMensaje3(numeroRecibo, t));
        // Both the write result and the acknowledge must succeed, otherwise the result carries
        // mensaje "-2".
        ac = this.datafono.inACK(200);
        System.out.println("mensaje "+msg +" ac "+ac);
        if (msg.equals("ok") && ac){
            vista.setStatus("Esperando Resultado...");
            input = this.datafono.in(3600);
            if(input == null || input.equals("-1")){// return -1 y regresar a la vista
            	c.setMensaje("-1");
            	c.setCodigoRespuesta("0");
                return c;
            }
          vista.setStatus("Procesando  Respuesta...");
          // The port is closed whether or not the reply parses. On success the parsed comprobante
          // is returned; otherwise c comes back with mensaje "-2".
          if(this.setComprobanteRS(input)){
            this.datafono.out(Datafono.ACK);
            this.datafono.close();
            return this.getComprobante();
          }else{
              System.out.println("error ack out tr");
              this.datafono.close();
              c.setMensaje("-2");
              c.setCodigoRespuesta("0");
          }
        }else{
        	c.setMensaje("-2");
        	c.setCodigoRespuesta("0");
        }
        return c;
    }

    /**
     * @name: getComprobante
     * @description: obtiene el resultado de la transaccion
     * @return: bean con el resultado
     */
    public Comprobante getComprobante()
    {
        return this.comprobante;
    }
    
    /**
     * @name: setComprobante
     * @description: asigna el resultado de la transaccion
     */
    public void setComprobante(Comprobante comprobante)
    {
        this.comprobante = comprobante;
    }

    /**
     * @name: setComprobanteRS
     * @description: asigna el bean con el resultado de acuerdo al string enviado por el datafono
     * la respuesta sera asignada al bean "Comprobante"
     * @return: retorna falso cuando la trama no se puede interpretar
     */
    public boolean setComprobanteRS(String respuesta)
    {
        try {
            System.out.println("resp "+respuesta);
            // Empty tokens are removed first, so the fields below sit at even positions 2 to 34 of
            // the compacted array, and each loses its first character. Seventeen fields are read,
            // so at least 35 tokens are needed. Fewer raise an exception that yields false and
            // leaves the previous comprobante in place.
            String []datos=respuesta.split("\\|");
            datos = Pagar.eliminarElemento(datos, "");
        	Comprobante cmp = new Comprobante();
                cmp.setCodigoAutorizacion(datos[2].substring(1));
                cmp.setValor(datos[4].substring(1));
                cmp.setIva(datos[6].substring(1));
                cmp.setBaseDevolucion(datos[8].substring(1));
                cmp.setNumeroRecibo(datos[10].substring(1));
                cmp.setRRN(datos[12].substring(1));
                cmp.setTerminal(datos[14].substring(1));
                cmp.setFecha(datos[16].substring(1));
                cmp.setHora(datos[18].substring(1));
                cmp.setCodigoRespuesta(datos[20].substring(1));
                cmp.setTipoCuenta(datos[24].substring(1));
                cmp.setFranquicia(datos[22].substring(1));
                cmp.setCuotas(datos[26].substring(1));
                cmp.setTarjeta(datos[28].substring(1));
                cmp.setBin(datos[30].substring(1));
                cmp.setFechaVence(datos[32].substring(1)) ;
                cmp.setCodigoComercio(datos[34].substring(1));
                // "99" keeps run() from taking a parsed reply for a timeout or a send error.
                cmp.setMensaje("99");
                this.setComprobante(cmp);
                return true;

        } catch (Exception e) {
            return false;
        }
    }
    /**
     * The result keeps the input length, so removed items leave trailing nulls: ["a", "", "b"]
     * with "" gives ["a", "b", null]. Input elements must not be null.
     */
    public static String[] eliminarElemento(String[] arreglo, String var) {
        String [] result = new String[arreglo.length];
        int i=0;
        for (String str : arreglo) {
            if(str.equals(var))continue;
            try {
            	result[i]=str;
                i++;
            } catch (Exception e) {
                System.out.println("i "+i);
            }
        }
        return result;
    }    

    @Override
    public void run()
    {
            System.out.println("Ejecutando");
        	// This runs on the worker thread. Only codigoRespuesta "00" passes the receipt,
        	// authorization and value to the view.
        	this.setComprobante(this.procesarTransaccion(this.getTransaccion()));
            try {
                if(this.getComprobante().getCodigoRespuesta()!=null &&this.getComprobante().getCodigoRespuesta().equals("00")){
                    vista.setStatus("Por favor espere la respuesta del aplicativo");
                    vista.setAutorizacion(this.getComprobante().getCodigoAutorizacion());
                    vista.setFecha(this.getComprobante().getFecha()+" "+this.getComprobante().getHora());
                    vista.setRecibo(this.getComprobante().getNumeroRecibo());
                    vista.setRespuesta(this.getComprobante().getCodigoRespuesta());
                    vista.setValor(this.getComprobante().getValor());
                    vista.mostrarResultado(true, this.getComprobante().getCodigoRespuesta());
                }else{
                	// Timeout and send errors also release the port.
                	if(this.getComprobante().getMensaje().equals("-1")){
                		vista.setStatus("Timeout, no se recibió información del datafono");
                            closeCom();
                	}else if(this.getComprobante().getMensaje().equals("-2")){
                		vista.setStatus("Se produjo un error al enviar los datos de la transacción");
                		closeCom();
                	}else{
                		vista.setStatus("Transaccion terminada");
                		vista.setFecha(this.getComprobante().getFecha()+" "+this.getComprobante().getHora());
                		vista.setRespuesta(this.getComprobante().getCodigoRespuesta());
                		vista.mostrarResultado(true, this.getComprobante().getCodigoRespuesta());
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

    public void closeCom() {
    	datafono.close();
	}

	/**
	 * @return the numeroRecibo
	 */
	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	/**
	 * @param numeroRecibo the numeroRecibo to set
	 */
	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

}
