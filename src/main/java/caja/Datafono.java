/*
 * Exchanges frames with a terminal on a serial port through the giovynet Com class. Frames are
 * strings of space-separated decimal byte values. parserMensaje1 and parserMensaje3 build a body
 * from the tag constants and padded fields, prepend a two-byte length from calcularLongitud,
 * append ETX and an XOR check byte from calculateLRC, and put STX in front. out sends such a
 * string, while in, in2 and inACK read replies byte by byte. The constructor must open com before
 * any send or read; close releases it, and nothing reopens it.
 */
package caja;

import giovynet.serial.Baud;
import giovynet.serial.Com;
import giovynet.serial.Parameters;

public class Datafono {
    
        /**
         * Each constant is a run of decimal byte values, each followed by a space, so constants
         * and strToDec output concatenate straight into a frame; ACK and NAK have no trailing
         * space and are meant to be sent alone.
         */
        public static final String ACK = "6";
        public static final String STX = "2 ";
        public static final String ETX = "3 ";
        public static final String NAK = "15";
        public static final String HEADER_TR = "54 48 48 48 48 48 48 48 48 48 ";
        public static final String VENTA_HEADER_PR = "49 48 48 48 48 48 48 ";
        public static final String REVERSO_HEADER_PR = "49 48 48 50 48 48 48 ";
        public static final String SEPARADOR = "28 ";
        public static final String _01 = "48 49 0 6 "; // Número recibo
        /**
         * In parserMensaje1 and parserMensaje3, the last value of each tag prefix used equals the
         * width its value is padded to, as with _40 and twelve zero-padded characters.
         */
        public static final String _40 = "52 48 0 12 ";//valor compra
        public static final String _41 = "52 49 0 12 ";//IVA
        public static final String _42 = "52 50 0 10 ";// ID terminal
        public static final String _43 = "52 51 0 6 ";
        public static final String _44 = "52 52 0 6 ";
        public static final String _45 = "52 53 0 8 ";//numero terminal
        public static final String _46 = "52 54 0 6 ";
        public static final String _47 = "52 55 0 4 ";
        public static final String _48 = "52 56 0 2 ";
        public static final String _49 = "52 57 0 10 ";// Número factura 
        public static final String _50 = "53 48 0 2 ";
        public static final String _51 = "53 49 0 2 ";
        public static final String _53 = "53 51 0 10 ";// ID TRANSACCIÓN
        public static final String _54 = "53 52 0 4 ";
        public static final String _55 = "53 53 0 0 ";
        public static final String _56 = "53 54 0 0 ";
        public static final String _57 = "53 55 0 0 ";
        public static final String _58 = "53 56 0 0 ";
        public static final String _59 = "53 57 0 0 ";
        public static final String _60 = "54 48 0 0 ";
        public static final String _61 = "54 49 0 0 ";
        public static final String _62 = "54 50 0 0 ";
        public static final String _63 = "54 51 0 0 ";
        public static final String _64 = "54 52 0 0 ";
        public static final String _66 = "54 54 0 0 ";
        public static final String _67 = "54 55 0 0 ";
        public static final String _75 = "55 53 0 6 ";
        public static final String _76 = "55 54 0 4 ";
        public static final String _77 = "55 55 0 23 ";// CODIGO COMERCIO
        public static final String _78 = "55 56 0 23 ";// NOMBRE COMERCIO
        public static final String _79 = "55 57 0 2 ";
        public static final String _80 = "56 48 0 12 ";//Base Devolución
        public static final String _81 = "56 49 0 12 ";//Número Recibo
        public static final String _82 = "56 50 0 12 ";//Número IAC
        public static final String _83 = "56 51 0 12 ";//ID - Cajero
        public static final String _84 = "56 52 0 12 ";
        public static final String _85 = "56 53 0 12 ";
        public static final String _86 = "56 54 0 12 ";
        public static final String _87 = "56 55 0 12 ";
        public static final String _88 = "56 56 0 12 ";
        public static final String _89 = "56 57 0 12 ";
        public static final String _90 = "57 48 0 12 ";
        public static final String _95 = "39 35 00 12 ";
        public static final String BLANK = "0 ";
        /**
         * Set only by the constructor. If opening the port fails, it stays null: in and in2 then
         * return null, inACK returns false, out returns "Error" and close does nothing.
         */
        Com com;

        public Datafono(String puerto) {
        try{
            System.out.println("datafono puerto "+puerto);
            Parameters parameters = new Parameters();
            parameters.setPort(puerto);
            // 9600 baud, 8 data bits, no parity, 1 stop bit. Any exception while configuring or
            // opening is printed and swallowed, so a constructed object may have no port.
            parameters.setBaudRate(Baud._9600);
            parameters.setByteSize("8");
            parameters.setParity("N");
            parameters.setStopBits("1");
           
            if(com==null){
                try{
                     System.out.println("com cuando entra  "+com);
                    com=new Com(parameters);
                    System.out.println("com cuando sale  "+com);
                }catch(SecurityException e){
                    System.out.println("La libreria ya esta cargada");
                }
                
            }
            System.out.println("com cuando condifuguracion  "+com);
            System.out.println("Configurando el puerto");
            System.out.println("com despues de la configuracion  "+com);
        }
        catch(Exception ex) {
            System.out.println("error seteando puertos"+ex);
            
        }
    }
    
    /**
     * Reads one byte per iteration, so timeout counts reads, not time. Bytes before the first 2
     * are dropped; from that 2 on, each byte is appended as a character, with 0x1c and 0 turned
     * into "|". Returns the text, "-1" if the reads ran out first, or null if a read throws.
     */
    public String in(int timeout) {
        System.out.println("com recibiendo datos  "+com);
        System.out.println("Recibiendo datos");
        String str = "";
        boolean recibir=true;
        boolean trama=false;
        int dataReceived = 0;
        String caracter="";
        int time=0;
        int pos=0;
        while(recibir && time<timeout) {
            try {
                // This tests the byte from the previous pass, so after a 3 beyond the third frame
                // byte, one more byte is still read and appended. Trace: 2, 0x41, 28, 3, x give
                // pos 1 to 4; the next pass sees 3 with pos 4, reads x as pos 5 and stops,
                // returning STX, "A", "|", ETX and x as characters.
                if(dataReceived==3 && pos>3){
                    trama=false;
                    recibir=false;
                }
                System.out.println("com data recibidaa  "+com);
                dataReceived = com.receiveSingleCharAsInteger();
                if(dataReceived==2 && !trama){
                    trama=true;
                }
                if(trama){
                    pos++;
                    String st= Integer.toHexString(dataReceived);
                    if(st.equals("1c") || st.equals("0")){
                        str+="|";
                    }else{
                        try{
                            // Byte.parseByte rejects hex above 7f, so a byte of 0x80 or more
                            // throws here and is only printed, left out of the result.
                            byte b[] = new byte[] { Byte.parseByte(st, 16) }; // CONVERTIR DE HEXADECIMAL A CHAR
                            caracter = new String(b,"UTF8");

                            str+=caracter;
                        }catch(Exception e){
                            System.out.println("\n ERROR "+dataReceived+"\n");
                        }
                        
                    }
                    System.out.print(Integer.toHexString(dataReceived)+"("+caracter+") ");
                }
            }catch(Exception ex) {
                // A failed read ends the call with null, dropping any partial frame.
                System.out.println("error conexion "+ex);
                System.out.println("Conexion interrumpida");
                return null;
            }
            time+=1;
        }
        
        // A frame whose LRC came on the last allowed read is still whole.
        if(time==timeout && recibir){
            return "-1";
        }
       
       
        return str;
    }
    
    /**
     * Same frame reading and the same three kinds of result as in, without printing com on every
     * read.
     */
    public String in2(int timeout) {
         System.out.println("Recibiendo datos 2");
        String str = "";
        boolean recibir=true;
        boolean trama=false;
        int dataReceived = 0;
        String caracter="";
        int time=0;
        int pos=0;
       
            while(recibir && time<timeout) {
                try {
                    if(dataReceived==3 && pos>3){
                        trama=false;
                        recibir=false;
                    }
                    dataReceived = com.receiveSingleCharAsInteger();
                    if(dataReceived==2 && !trama){
                        trama=true;
                    }
                    if(trama){
                        pos++;
                        String st= Integer.toHexString(dataReceived);
                        if(st.equals("1c") || st.equals("0")){
                            str+="|";
                        }else{
                            try{
                                byte b[] = new byte[] { Byte.parseByte(st, 16) }; // CONVERTIR DE HEXADECIMAL A CHAR
                                caracter = new String(b,"UTF8");

                                str+=caracter;
                            }catch(Exception e){
                                System.out.println("\n ERROR "+dataReceived+"\n");
                            }

                        }
                        System.out.print(Integer.toHexString(dataReceived)+"("+caracter+") ");
                    }
                }catch(Exception ex) {
                    System.out.println("Conexion interrumpida");
                    return null;
                }
                time+=1;
            }
          if(time==timeout && recibir){
              return "-1";
          }
        return str;
    }

    /**
     * Waits up to timeout reads for the single byte 6; a failed read prints the stack trace and
     * returns false.
     */
    public boolean inACK(int timeout) {
    	System.out.println("Esperando ACK");
    	String str = "";
        boolean recibir=true;
        boolean trama=false;
        int dataReceived = 0;
        String caracter="";
        int time=0;
        // Bytes other than 6 are read and dropped. true is returned on the iteration after a 6
        // arrives, or after the loop when the 6 came on the last allowed read.
        while(recibir && time<timeout) {
            try {
                if(dataReceived==6 ){
                    trama=false;
                    recibir=false;
                    return true;
                }
                dataReceived = com.receiveSingleCharAsInteger();
                if(dataReceived==6 && !trama){
                    trama=true;
                }
                if(trama){
                    String st= Integer.toHexString(dataReceived);
                    if(st.equals("1c") || st.equals("0")){
                        str+="|";
                    }else{
                        try{
                            byte b[] = new byte[] { Byte.parseByte(st, 16) }; // CONVERTIR DE HEXADECIMAL A CHAR
                            caracter = new String(b,"UTF8");

                            str+=caracter;
                        }catch(Exception e){
                            System.out.println("\n ERROR "+dataReceived+"\n");
                        }
                        
                    }
                    
                }
                time+=1;
            }catch(Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        
        // Reaching here means the reads ran out; with a timeout of 0 nothing is read and the
        // result is false.
        if(time==timeout && dataReceived!=6){
            return false;
        }
        return true;
    }
    
    /**
     * Sends each space-separated token as one value, parsed as decimal: "2 0 3" sends 2, 0 and 3.
     * A non-number token, such as the empty one that two adjacent spaces give, stops with "Error"
     * after the earlier values have already gone out. An empty string sends nothing and returns
     * "ok".
     */
    public String out(String strDecimal) {
        String rs = "ok";
        try {
                
	 strDecimal+=" ";
		String[] vars = strDecimal.split(" ");

                System.out.println(strDecimal);
		for (String var : vars) {                                                                              
                        int b = Integer.parseInt(var);
		        com.sendSingleData(b);
		    }
		
		} catch (Exception ex) {
                    rs = "Error";
		}
      return rs;
     
    }
    

    /**
     * HEADER_TR and VENTA_HEADER_PR, then tagged fields joined by SEPARADOR, with none after the
     * last (_84). A null from any getter used throws out of this method, since nothing here
     * catches.
     */
    public String parserMensaje1(Transaccion t){
        String msg = "";
        msg+= HEADER_TR;
        msg+= VENTA_HEADER_PR;
        msg+= SEPARADOR;
        msg+= _40 + strToDec(completarConCeros(12, t.getValor()));
        msg+= SEPARADOR;
        msg+= _41 + strToDec(completarConCeros(12, t.getIva()));
        msg+= SEPARADOR;
        msg+= _80 + strToDec(completarConCeros(12, t.getBaseDevolucion()));
        msg+= SEPARADOR;
        msg+= _42 + strToDec(completarConEspacios(10, t.getNumeroCaja()));
        msg+= SEPARADOR;
        System.out.println("terminal "+t.getTerminal());
        // The terminal field, like _77 below, is left out only when the value is exactly "0"; an
        // empty string is still sent, padded.
        if(!t.getTerminal().equals("0")){
            msg+= _45 + strToDec(completarConCeros(8, t.getTerminal()));
            msg+= SEPARADOR;
        }else{
            System.out.println("sin terminal");
        }        
        msg+= _53 + strToDec(completarConEspacios(10, t.getReferencia()));
        msg+= SEPARADOR;
        System.out.println("comercio "+t.getCodigoComercio());
        if(!t.getCodigoComercio().equals("0")){
            msg+= _77 + strToDec(completarConEspacios(23, t.getCodigoComercio()));
            msg+= SEPARADOR;
        }else{
            System.out.println("sin comercio");
        }
        
        // An empty value pads to twelve zeros.
        msg+=  _81 + strToDec(completarConCeros(12, ""));
        msg+= SEPARADOR;
 
        msg+= _82 + strToDec(completarConCeros(12, t.getIAC()));
        msg+= SEPARADOR;
        msg+= _83 + strToDec(completarConCeros(12, t.getIdCajero()));
        msg+= SEPARADOR;
        // A single space pads to eleven zeros and the space, sent as eleven 48s and a 32.
        msg+= _84 + strToDec(completarConCeros(12, " "));

        // The length counts every byte built so far, headers through the last field; ETX, the
        // check byte and STX are added afterwards, so none of them is counted.
        msg= calcularLongitud(msg)+msg;
        msg+= ETX;
        
        // The check byte covers length, body and ETX but not STX, which is prepended afterwards.
        // It is appended as a signed decimal with no trailing space, so a value above 127 appears
        // as a negative number such as -123, and out parses and sends it as that int.
        msg+= calculateLRC(msg);

        msg= STX+msg;
       
        return msg;
    }
    
    /**
     * Same framing as parserMensaje1 with REVERSO_HEADER_PR: the NumeroCaja, numeroRecibo
     * right-padded to 6, the reference and cashier from t, and two fields of twelve zeros. A
     * numeroRecibo longer than 6 is sent whole.
     */
    public String parserMensaje3(String numeroRecibo,Transaccion t){
        String msg = "";
        msg+= HEADER_TR;
        msg+= REVERSO_HEADER_PR;
        msg+= SEPARADOR;
        msg+= _42 + strToDec(completarConEspacios(10, t.getNumeroCaja()));
        msg+= SEPARADOR;
        msg+= _43 + strToDec(completarConEspacios(6, numeroRecibo));// numero recibo anulado
        msg+= SEPARADOR;
        msg+= _53 + strToDec(completarConEspacios(10, t.getReferencia()));//referencia de la transaccion
        msg+= SEPARADOR;
        msg+= _83 + strToDec(completarConCeros(12, t.getIdCajero()));//id del cajero
        msg+= SEPARADOR;
        msg+= _87 + strToDec(completarConCeros(12, "0"));
        msg+= SEPARADOR;
        msg+= _88 + strToDec(completarConCeros(12, "0"));

        msg= calcularLongitudReverso(msg)+msg;
        msg+= ETX;
        
        msg+= calculateLRC(msg);

        msg= STX+msg;
       
        return msg;
    }
    
     /**
      * Returns a fixed frame string as is; t is not read, and no length or check byte is computed.
      */
     public String parserMensaje2(Transaccion t){
        String msg = "";
        msg= "2 1 55 54 48 48 48 48 48 48 48 48 48 49 48 48 48 48 48 48 28 48 49 0 0 28 52 48 0 0 28 52 51 0 0 28 52 52 0 0 28 52 53 0 0 28 52 54 0 0 28 52 55 0 0 28 52 57 0 0 28 53 48 0 0 28 53 49 0 0 28 53 51 0 0 28 53 52 0 0 28 53 53 0 0 28 53 54 0 0 28 53 55 0 0 28 53 56 0 0 28 53 57 0 0 28 54 48 0 0 28 54 49 0 0 28 54 50 0 0 28 54 51 0 0 28 54 52 0 0 28 54 54 0 0 28 54 55 0 0 3 8";
        return msg;
    }
   
    /**
     * XOR of every byte value, starting from 0: "1 2 4 " gives 1^2=3, then 3^4=7. Values over 127
     * wrap when cast to byte, which keeps their low eight bits, and the XOR uses only those.
     */
    public byte calculateLRC(String strBytes){
        byte[] bytes=strToBytes(strBytes);
        byte LRC=0;
        for(int i=0; i<bytes.length;i++) {
            LRC=(byte) (LRC^bytes[i]);
        }
        return LRC;
    }
    
    public byte[] strToBytes(String strBytes){
        
        // split drops a trailing empty token, but a leading or doubled space yields an empty one,
        // and parseInt then throws to the caller. Each value keeps only its low eight bits, so 200
        // becomes -56.
        String[] vars = strBytes.split(" ");
        byte[] bytes = new byte[vars.length];
        int j=0;
        byte i;
        for (String var : vars) {
            i= (byte) Integer.parseInt(var);
            bytes[j]=i;
            j++;
	}
        return bytes;
    }
    
    public String calcularLongitudReverso(String msg){
        return calcularLongitud(msg);
    }
    
    public String calcularLongitud(String msg){
        // Counts the tokens, one per byte, in the message so far. Each of longitud/100 and
        // longitud%100 is read as hex so that its two decimal digits fill one byte: a 145-byte
        // body gives 01 and hex 45, which is 69, so "01 69 ".
        int longitud = msg.split(" ").length;
        System.out.println("mensaje reverso "+longitud);
        // The body's byte count in two BCD bytes, each written as its decimal value: a body of 207
        // bytes gives "02 07 ", one of 109 gives "01 09 ".
        return String.format("%02d %02d ", Integer.parseInt(String.valueOf(longitud / 100), 16),
                Integer.parseInt(String.valueOf(longitud % 100), 16));
    }
    
    public String strToDec(String var) {
        // Each byte of the text in the platform default charset, as a signed decimal plus a space:
        // "15" gives "49 53 ". A non-ASCII character may take several bytes, which print negative
        // and make the field longer than its padded width.
        byte[] j = var.getBytes();
        String str = "";
        for (byte b: j) {
            str+=b+" ";
        }
        return str;
    }
    
    public String completarConCeros(int len, String val){
        // Left-pads val with zeros to len. Only the first len-lenVal slots of c get '0', and trim
        // strips the '\0' left in the rest: len 12 and "15000" give seven zeros then "15000". A
        // val of len characters or more gets no zeros and is not cut.
        int lenVal = val.length();
         char[] c=new char[len];
        for(int i =0;i<len-lenVal;i++){
            c[i]='0';
        }
        String ceros = new String(c);
        return ceros.trim() + val;
    }
    
    
    public String completarConEspacios(int len, String val){
        String r;
        System.out.println("*"+val+"*");
        // Right-pads val with spaces, so text is left-aligned: len 10 and "123" give "123" and
        // seven spaces. Longer values pass unchanged, and a null val throws here.
        int lenVal = val.length();
        
        String c="";
        for(int i =0;i<len-lenVal;i++){
            c+=" ";
         }

        r = val+c;
        System.out.println("\n*"+r+"*");
        
        return r;
    }
    
    public void close() {
    	try {
	        // Closes the port if one was opened; any failure is printed. com keeps its reference,
	        // and no method opens the port again.
	        if(com!=null) com.close();
            System.out.println("Cerro com rec");
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    
}
