/*
 * Plain holder of ten string fields describing a payment request, with one getter and one setter
 * per field and no validation or conversion; every field stays null until set.
 */
package caja;

public class Transaccion {
    private String referencia;
    private String valor;
    private String iva;
    private String baseDevolucion;
    private String numeroCaja;
    private String terminal;
    private String codigoComercio;
    private String IAC;
    private String idCajero;
    private String idTransaccion;

    public String getReferencia() {
        return referencia;
    }
    /**
     * ReversarApp fills only referencia, numeroCaja and idCajero before handing the object to
     * Reversar.
     */
    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }
    public String getValor() {
        return valor;
    }
    /**
     * Amounts are kept as text, so a value such as "1000" is never parsed or checked here.
     */
    public void setValor(String valor) {
        this.valor = valor;
    }
    public String getIva() {
        return iva;
    }
    public void setIva(String iva) {
        this.iva = iva;
    }
    public String getBaseDevolucion() {
        return baseDevolucion;
    }
    public void setBaseDevolucion(String baseDevolucion) {
        this.baseDevolucion = baseDevolucion;
    }
    public String getNumeroCaja() {
        return numeroCaja;
    }
    public void setNumeroCaja(String numeroCaja) {
        this.numeroCaja = numeroCaja;
    }
    public String getTerminal() {
        return terminal;
    }
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
    public String getCodigoComercio() {
        return codigoComercio;
    }
    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }
    public String getIAC() {
        return IAC;
    }
    /**
     * The parameter iAC differs from the field IAC only in case, so the assignment needs no this
     * prefix.
     */
    public void setIAC(String iAC) {
        IAC = iAC;
    }
    public String getIdCajero() {
        return idCajero;
    }
    public void setIdCajero(String idCajero) {
        this.idCajero = idCajero;
    }
    public String getIdTransaccion() {
        return idTransaccion;
    }
    public void setIdTransaccion(String idTransaccion) {
        this.idTransaccion = idTransaccion;
    }

}
