/*
 * Plain holder with no defaults: each getter returns null until its setter has run. InitApp reads
 * puerto and terminal once, when it is built.
 */
package configuracion;

/**
 * Settings read from config.txt by Propiedades: serial port, terminal and company.
 */
public class DataConfiguracion {
    private String puerto;
    private String terminal;
    private String empresa;

    public String getPuerto() {
        return puerto;
    }
    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }
    public String getTerminal() {
        return terminal;
    }
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
    public String getEmpresa() {
        return empresa;
    }
    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

}
