/*
 * Holds the values of one terminal reply as strings. Each setter stores its argument unchanged and
 * does no checking. toString is the only place that puts the fields in order. InitApp.notificar
 * and sendReversar split that text on '|' and read values by position, so the order in toString
 * fixes what each index means to them.
 */
package caja;

/**
 * Result of one operation with the datafono, filled by Pagar, RecuperarTransaccion and Reversar
 * from the terminal's reply. toString() gives the seventeen values in the order the reply carries
 * them, then mensaje, joined with '|'; that text is what the windows hand to InitApp.
 */
public class Comprobante {
    private String codigoAutorizacion;
    private String valor;
    /**
     * iva, baseDevolucion, RRN, terminal, franquicia, tipoCuenta, cuotas, tarjeta, bin, fechaVence
     * and codigoComercio have setters but no getters, so these values leave the object only
     * through toString.
     */
    private String iva;
    private String baseDevolucion;
    private String numeroRecibo;
    private String RRN;
    private String terminal;
    private String fecha;
    private String hora;
    /**
     * This is index 9 of toString. InitApp cancels the transaction when it is "XX" or "05", and
     * sendReversar calls the web service only when it is "00".
     */
    private String codigoRespuesta;
    private String franquicia;
    private String tipoCuenta;
    private String cuotas;
    private String tarjeta;
    private String bin;
    private String fechaVence;
    private String codigoComercio;
    private String mensaje;

    public String getCodigoAutorizacion() {
        return codigoAutorizacion;
    }
    public void setCodigoAutorizacion(String codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }
    public String getValor() {
        return valor;
    }
    public void setValor(String valor) {
        this.valor = valor;
    }
    public void setIva(String iva) {
        this.iva = iva;
    }
    public void setBaseDevolucion(String baseDevolucion) {
        this.baseDevolucion = baseDevolucion;
    }
    public String getNumeroRecibo() {
        return numeroRecibo;
    }
    public void setNumeroRecibo(String numeroRecibo) {
        this.numeroRecibo = numeroRecibo;
    }
    public void setRRN(String rRN) {
        RRN = rRN;
    }
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
    public String getFecha() {
        return fecha;
    }
    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
    public String getHora() {
        return hora;
    }
    public void setHora(String hora) {
        this.hora = hora;
    }
    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }
    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }
    public void setFranquicia(String franquicia) {
        this.franquicia = franquicia;
    }
    public void setTipoCuenta(String tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }
    public void setCuotas(String cuotas) {
        this.cuotas = cuotas;
    }
    public void setTarjeta(String tarjeta) {
        this.tarjeta = tarjeta;
    }
    public void setBin(String bin) {
        this.bin = bin;
    }
    public void setFechaVence(String fechaVence) {
        this.fechaVence = fechaVence;
    }
    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }
    public String getMensaje() {
        return mensaje;
    }
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    @Override
    public String toString() {
        // Java string concatenation turns an unset field into the text "null". With only
        // codigoAutorizacion set to 007919, the result is "007919|null|...|null", 18 values with
        // 17 separators. Index 4 is numeroRecibo, 9 is codigoRespuesta, 13 is tarjeta and 17 is
        // mensaje. InitApp.notificar reads indexes 0, 4 and 7 through 13.
        return codigoAutorizacion + "|" + valor + "|" + iva + "|" + baseDevolucion + "|" + numeroRecibo + "|" + RRN
                + "|" + terminal + "|" + fecha + "|" + hora + "|" + codigoRespuesta + "|" + franquicia + "|"
                + tipoCuenta + "|" + cuotas + "|" + tarjeta + "|" + bin + "|" + fechaVence + "|" + codigoComercio
                + "|" + mensaje;
    }

}
