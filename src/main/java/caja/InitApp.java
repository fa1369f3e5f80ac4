/*
 * Drives the cash desk window and turns each terminal result into a web service call and a log
 * line. The single stored sale in transaccion is what the payment, recovery and reversal windows
 * all receive, in the same '|' layout built by trama. Sale and recovery results come back
 * encrypted with the session key, while reversal results come back as plain text. Both paths split
 * the comprobante on '|' and read fixed positions. Whether btnRecuperar is enabled is the only
 * signal that no operation window is open.
 */
package caja;

import archivo.ArchivoLog;

import cifrado.Crypto;
import cifrado.Decrypto;

import cliente.ClienteDatafono;
import cliente.Sonda;

import configuracion.DataConfiguracion;
import configuracion.Propiedades;

import contingencia.ContingenciaNotificacion;

import java.awt.Color;

import ws.Notificacion;
import ws.NotificacionRespuesta;
import ws.ReversoRespuesta;

/**
 * Main window of the cash desk. Sonda polls the web service and hands each pending sale to
 * consultaWS, which opens a PagarApp; the operation windows report their results back through
 * sendVenta, sendRecuperarVenta and sendReversar, which notify the web service and keep the logs.
 */
public class InitApp extends javax.swing.JFrame {

    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JLabel lblContingencia;
    private javax.swing.JLabel lblStatus;
    /**
     * Read once from the configuration and passed to every operation window.
     */
    private String puerto;
    /**
     * Read once from the configuration and used only when sendReversar asks the web service to
     * reverse a payment.
     */
    private String terminal;
    /**
     * Null until the first consultaWS call. After that it keeps the last sale even when its window
     * closes, so Recuperar and Anular act on that sale.
     */
    private ws.Transaccion transaccion;

    /**
     * setVista runs before start, so the poller already holds the window when it first calls back.
     */
    public static void main(String[] args) {
        InitApp app = new InitApp();
        app.setVisible(true);
        Sonda sonda = new Sonda();
        sonda.setVista(app);
        sonda.start();
    }

    public InitApp() {
        initComponents();
        this.getContentPane().setBackground(Color.WHITE);
        setTitle("Datafono Desktop");
        // Configuration is read once per window, so a change to the settings takes effect only in
        // a new InitApp.
        DataConfiguracion dataConfig = new Propiedades().configDatafono();
        puerto = dataConfig.getPuerto();
        terminal = dataConfig.getTerminal();
        System.out.println("puerto " + puerto);
        lblContingencia.setVisible(false);
        setLocationRelativeTo(null);
    }

    public void esperando() {
        lblStatus.setText("Esperando transacción...");
    }

    public void servicioAbajo(String mensaje) {
        lblStatus.setText(mensaje);
    }

    /**
     * Pending entries are replayed on the calling thread. If an exception occurs it is only
     * printed, and the notice stays visible until ocultarLblContingencia is called.
     */
    public void contingenciaTrx() {
        lblContingencia.setVisible(true);
        try {
            new ContingenciaNotificacion().datosPendientes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ocultarLblContingencia() {
        lblContingencia.setVisible(false);
    }

    /**
     * Opens the payment window for t, unless an operation window is already open (the buttons are
     * disabled then): Sonda calls this on every poll while the sale is pending.
     */
    public void consultaWS(ws.Transaccion t) {
        // Only btnRecuperar is tested. botoneReversar toggles btnAnular alone, so it never opens
        // or closes this gate.
        if (!btnRecuperar.isEnabled()) {
            return;
        }
        transaccion = t;
        // The sale is logged as "id|trama" before any window opens, so it is on record even if the
        // payment never finishes.
        saveTransaccion();
        botones(false);
        // PagarApp receives the trama as plain text, while the recovery window receives it
        // encrypted.
        PagarApp pagar = new PagarApp(trama(), puerto);
        pagar.setApp(this);
        pagar.setVisible(true);
    }

    /**
     * Requires transaccion to be set, because its id is read here; consultaWS assigns it just
     * before calling.
     */
    public void saveTransaccion() {
        new ArchivoLog().generarArchivoLogConsulta(transaccion.getId() + "|" + trama());
    }

    /**
     * referencia|valor|iva|caja|cajero|terminal|comercio of the current transaction, or zeros
     * before the first one.
     */
    private String trama() {
        if (transaccion == null) {
            return "0|0|0|0|0|0|0";
        }
        return transaccion.getReferencia() + "|" + transaccion.getValor() + "|" + transaccion.getIva() + "|"
                + transaccion.getCaja() + "|" + transaccion.getCajero() + "|" + transaccion.getTerminal() + "|"
                + transaccion.getComercio();
    }

    /**
     * The window encrypts its comprobante with CLAVE_SESION. If decryption fails, the exception
     * reaches the caller before anything is notified or logged.
     */
    public void sendVenta(String data) throws Exception {
        notificar(new Decrypto(Crypto.CLAVE_SESION).decrypt(data));
    }

    /**
     * Takes the same path as a new sale: the recovered comprobante is notified against the
     * currently stored sale.
     */
    public void sendRecuperarVenta(String data) throws Exception {
        notificar(new Decrypto(Crypto.CLAVE_SESION).decrypt(data));
    }

    /**
     * Does for one comprobante what ContingenciaNotificacion.datosPendientes does for one entry:
     * codes XX and 05 cancel the transaction, any other is notified, and the outcome is logged.
     * When the web service fails, the entry goes to the day's contingency file to be replayed.
     */
    private void notificar(String comprobante) throws Exception {
        System.out.println("COMPROBANTE " + comprobante);
        // Indexes up to 13 must exist. A shorter text throws here, outside the try, so nothing is
        // logged and nothing goes to contingency.
        String[] c = comprobante.split("\\|");
        // Before any sale has arrived, the item id is "0". The recovery test without a prior sale
        // relies on this.
        String idItem = transaccion == null ? "0" : transaccion.getId();
        // With the test reply 007919|...|000001|...|261217|1604|00|VISA|CR|01|1111 and id 1, this
        // gives "007919|000001|1|261217|1604|00|VISA|CR|01|1111".
        String log = c[0] + "|" + c[4] + "|" + idItem + "|" + c[7] + "|" + c[8] + "|" + c[9] + "|" + c[10]
                + "|" + c[11] + "|" + c[12] + "|" + c[13];
        ArchivoLog archLog = new ArchivoLog();
        ClienteDatafono cl = new ClienteDatafono();
        try {
            if (c[9].equals("XX") || c[9].equals("05")) {
                cl.cancelarTransaccion(idItem, c[9]);
                archLog.generarArchivoLogNotificacion(log + "|" + "Cancelado o Fallido");
            } else {
                Notificacion parameters = new Notificacion();
                parameters.setNumeroAutorizacion(c[0]);
                parameters.setNumeroRecibo(c[4]);
                parameters.setFecha(c[7]);
                parameters.setHora(c[8]);
                parameters.setCodigoRespuesta(c[9]);
                parameters.setFranquicia(c[10]);
                parameters.setTipoCuenta(c[11]);
                parameters.setCuota(c[12]);
                parameters.setTarjeta(c[13]);
                parameters.setIdItem(idItem);
                // The service's code, description and payment id are appended to the log line.
                NotificacionRespuesta rs = cl.notificarTransaccion(parameters);
                archLog.generarArchivoLogNotificacion(log + "|" + rs.getCodRespuesta() + "|" + rs.getDescripcion() + "|" + rs.getIdPago());
            }
        } catch (Exception e) {
            System.out.println("EX_NOTIFICAR " + e);
            archLog.generarArchivoContigencia(log + "|" + e.getMessage());
        }
    }

    /**
     * Receives plain text, not encrypted text. Only code "00" reaches the web service, using
     * receipt index 4 and the configured terminal. Any other code logs nothing. An exception from
     * the service call propagates to the caller.
     */
    public void sendReversar(String comprobante) {
        System.out.println("COMPROBANTE_REVERSO " + comprobante);
        String[] c = comprobante.split("\\|");
        if (c[9].equals("00")) {
            ReversoRespuesta rs = new ClienteDatafono().reversoTransaccion(c[4], terminal);
            new ArchivoLog().generarArchivoLogReverso(comprobante + "|" + rs.getCodRespuesta() + "|" + rs.getDescripcion() + "|" + rs.getIdPago());
        }
    }

    public void botones(boolean estado) {
        btnRecuperar.setEnabled(estado);
        btnAnular.setEnabled(estado);
    }

    /**
     * Only Anular is affected, so consultaWS keeps treating the desk as busy or free according to
     * btnRecuperar.
     */
    public void botoneReversar(boolean estado) {
        btnAnular.setEnabled(estado);
    }

    /**
     * Grid rows are: 0 status across two columns, 1 the contingency notice, 2 the buttons.
     */
    private void initComponents() {
        lblStatus = new javax.swing.JLabel();
        lblContingencia = new javax.swing.JLabel();
        btnRecuperar = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();

        // Closing the window calls System.exit, which also ends the polling thread.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(585, 200));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        lblStatus.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblStatus.setForeground(new java.awt.Color(31, 31, 101));
        lblStatus.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblStatus.setText("Iniciando componente.....");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblStatus, gridBagConstraints);

        lblContingencia.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblContingencia.setForeground(new java.awt.Color(31, 31, 101));
        lblContingencia.setText("Enviando notificaciones pendientes...");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblContingencia, gridBagConstraints);

        btnRecuperar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnRecuperar.setForeground(new java.awt.Color(31, 31, 101));
        btnRecuperar.setText("Recuperar Transacción");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(18, 5, 13, 5);
        getContentPane().add(btnRecuperar, gridBagConstraints);

        btnAnular.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnAnular.setForeground(new java.awt.Color(31, 31, 101));
        btnAnular.setText("Anular Pago");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(18, 5, 13, 5);
        getContentPane().add(btnAnular, gridBagConstraints);
    }

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {
        // Both buttons are disabled first, so consultaWS skips every poll while the recovery
        // window is open.
        botones(false);
        try {
            // The trama is encrypted with the session key. If encryption fails, the error is only
            // printed and both buttons stay disabled.
            RecuperarTransaccionApp recuperar = new RecuperarTransaccionApp(new Crypto(Crypto.CLAVE_SESION).encrypt(trama()));
            recuperar.setApp(this);
            recuperar.setPuerto(puerto);
            recuperar.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        botones(false);
        // The reversal window receives the trama as plain text, and its result comes back through
        // sendReversar.
        ReversarApp reversar = new ReversarApp(trama());
        reversar.setApp(this);
        reversar.setPuerto(puerto);
        reversar.setVisible(true);
    }
}
