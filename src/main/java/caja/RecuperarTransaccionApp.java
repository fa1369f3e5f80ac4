/*
 * Swing window that recovers the last card-terminal transaction. The constructor decrypts an
 * incoming '|'-separated record into fields and prompts the operator. The Recuperar button then
 * starts a RecuperarTransaccion worker on the configured port, which reports back through
 * setStatus, the result setters and mostrarResultado. When a result is shown, the worker's
 * Comprobante is encrypted and handed to the InitApp through sendRecuperarVenta. Cancelar and the
 * window's close box both go through close(), which re-enables the InitApp buttons, stops any
 * worker and disposes the frame.
 */
package caja;

import cifrado.Crypto;
import cifrado.Decrypto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class RecuperarTransaccionApp extends JFrame {

    /**
     * Filled from the decrypted record in the constructor. In this class, referencia, valor, iva,
     * numeroCaja, idCajero and terminal are stored and never read again.
     */
    private String referencia;
    private String valor;
    private String iva;
    private String numeroCaja;
    private String terminal;
    private String idCajero;
    private String puerto;
    private String codigoComercio;
    /**
     * The still-encrypted input exactly as given to the constructor, returned by getData.
     */
    private String data;
    /**
     * The decrypted record split on '|' with limit -1, so empty fields, trailing ones included,
     * keep their positions.
     */
    private String[] campos;

    /**
     * Caller-side object given through setApp. close() and mostrarResultado(true, ...) both call
     * it, so it must be set before either runs.
     */
    InitApp app;
    /**
     * Current worker thread; null before the first Recuperar click and after close().
     */
    RecuperarTransaccion servicio;

    /* constructor */
    public RecuperarTransaccionApp(String data) {
        try {
            initComponents();
            this.getContentPane().setBackground(Color.WHITE);
            this.setTitle("RECUPERAR ULTIMA TRANSACCION 1.0.2");
            // Decrypto with the session key from Crypto; the same key encrypts the comprobante in
            // mostrarResultado.
            Decrypto c = new Decrypto(Crypto.CLAVE_SESION);

            // The decrypted data must hold at least 7 '|'-separated fields, in the order
            // referencia, valor, iva, numeroCaja, idCajero, terminal, codigoComercio, the last
            // ones possibly empty. Fewer fields throw; the exception is printed and construction
            // continues.
            this.data = data;
            this.campos = c.decrypt(data).split("\\|", -1);

            this.referencia = campos[0];
            this.valor = campos[1];
            this.iva = campos[2];
            this.numeroCaja = campos[3];
            this.idCajero = campos[4];
            this.terminal = campos[5];
            this.codigoComercio = campos[6];

            // Result labels start hidden so that only the status line, the amount row and the
            // buttons show until a result arrives.
            mostrarResultado(false, "");

            this.setLocationRelativeTo(null);
            System.out.println("iniciando");

            // Only sets the keypad prompt; no worker starts until the Recuperar button is clicked.
            iniciarTranaccion();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Clicking the window's close box does nothing on its own. windowClosing routes it to
        // close(), so the worker and port are stopped the same way as with Cancelar.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowListener() {
            public void windowDeactivated(WindowEvent e) {
            }

            public void windowActivated(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowClosed(WindowEvent e) {
            }

            public void windowOpened(WindowEvent e) {
                System.out.println("open");
            }

            public void windowClosing(WindowEvent e) {
                System.out.println("cerrando");
                close();
            }
        });
    }

    /**
     * Shows or hides the result labels, while valValor stays visible either way. With show true,
     * the authorization and receipt labels appear only for estado "00". With show false, they are
     * hidden along with the code and date.
     */
    public void mostrarResultado(boolean show,String estado) {
        lblCodRespiesta.setVisible(show);
        valCodRespiesta.setVisible(show);
        lblFecha.setVisible(show);
        valFecha.setVisible(show);
        valRespuesta.setVisible(show);
        if (show) {
            try {
                if (estado.equals("00")) {
                    lblAutorizacion.setVisible(show);
                    valAutorizacion.setVisible(show);
                    lblRecibo.setVisible(show);
                    valRecibo.setVisible(show);
                }
                // With show true the result is sent whatever estado is, built from the worker's
                // Comprobante toString. A failure here, such as a null app or servicio, is logged
                // and the labels keep their new visibility.
                Crypto c = new Crypto(Crypto.CLAVE_SESION);
                this.app.sendRecuperarVenta(c.encrypt(this.servicio.getComprobante().toString()));
            } catch (Exception ex) {
                Logger.getLogger(RecuperarTransaccionApp.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            lblAutorizacion.setVisible(show);
            valAutorizacion.setVisible(show);
            lblRecibo.setVisible(show);
            valRecibo.setVisible(show);
        }

    }

    public void setApp(InitApp app) {
        this.app = app;
    }

    public void setStatus(String status) {
        lblStatus.setText(status);
    }

    public void setAutorizacion(String autorizacion) {
        valAutorizacion.setText(autorizacion);
    }

    /**
     * Sets the raw code and maps it to text. "00", "99" and "XX" each have a message; any other
     * code leaves valRespuesta with its previous text.
     */
    public void setRespuesta(String respuesta) {
        valCodRespiesta.setText(respuesta);
        if (respuesta.equals("00")) {
            valRespuesta.setText("APROBADA");
        } else if (respuesta.equals("99")) {
            valRespuesta.setText("PROBLEMAS DE COMUNICACION");
        } else if (respuesta.equals("XX")) {
            valRespuesta.setText("NEGADA O CANCELADA");
        }
    }

    public void setRecibo(String recibo) {
        valRecibo.setText(recibo);
    }

    public void setValor(String valor) {
        valValor.setText(valor);
    }

    /**
     * run() passes the comprobante's fecha and hora joined by a space.
     */
    public void setFecha(String fecha) {
        valFecha.setText(fecha);
    }

    /**
     * Resets the view for a new attempt: hides the result labels and asks the operator to press 9
     * on the terminal.
     */
    public void iniciarTranaccion() {
        mostrarResultado(false,"");
        lblStatus.setText("Digite la tecla 9 en el datafono por favor");
    }

    /**
     * Builds the form on a GridBagLayout. The status line spans three columns in row 0 and the
     * Recuperar button sits in row 2. Caption and value pairs fill rows 4 to 9 in columns 0 and 1,
     * the response text takes column 2 of row 6, and Cancelar spans row 11. Rows 1, 3 and 10 hold
     * no component, so they take no height.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        lblStatus = new JLabel();
        lblReferencia = new JLabel();
        valReferencia = new JLabel();
        lblValor = new JLabel();
        valValor = new JLabel();
        lblCodRespiesta = new JLabel();
        valCodRespiesta = new JLabel();
        valRespuesta = new JLabel();
        lblRecibo = new JLabel();
        valRecibo = new JLabel();
        lblAutorizacion = new JLabel();
        valAutorizacion = new JLabel();
        lblFecha = new JLabel();
        valFecha = new JLabel();
        btnCerrar = new JButton();
        btnRecuperar = new JButton();

        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(585, 285));
        getContentPane().setLayout(new GridBagLayout());

        // In these Font calls, style 1 is Font.BOLD and style 0 is Font.PLAIN: captions and the
        // status line are bold, values are plain.
        lblStatus.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        lblStatus.setForeground(new Color(31, 31, 101));
        lblStatus.setText("Iniciando componente.....");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 1;
        gridBagConstraints.ipady = 1;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblStatus, gridBagConstraints);

        lblReferencia.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblReferencia.setForeground(new Color(31, 31, 101));
        lblReferencia.setText("Numero Recibo");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblReferencia, gridBagConstraints);

        valReferencia.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        valReferencia.setText("#######");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valReferencia, gridBagConstraints);

        lblValor.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblValor.setForeground(new Color(31, 31, 101));
        lblValor.setText("Valor:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblValor, gridBagConstraints);

        valValor.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        valValor.setText("#####");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valValor, gridBagConstraints);

        lblCodRespiesta.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblCodRespiesta.setForeground(new Color(31, 31, 101));
        lblCodRespiesta.setText("Codigo de Respuesta:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblCodRespiesta, gridBagConstraints);

        valCodRespiesta.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        valCodRespiesta.setText("##");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valCodRespiesta, gridBagConstraints);

        valRespuesta.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Placed in column 2 of row 6, so the text chosen by setRespuesta appears to the right of
        // the numeric code.
        valRespuesta.setText("@@@@");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valRespuesta, gridBagConstraints);

        lblRecibo.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblRecibo.setForeground(new Color(31, 31, 101));
        lblRecibo.setText("Numero de Recibo:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblRecibo, gridBagConstraints);

        valRecibo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        valRecibo.setText("###");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valRecibo, gridBagConstraints);

        lblAutorizacion.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblAutorizacion.setForeground(new Color(31, 31, 101));
        lblAutorizacion.setText("Numero de Autorizacion:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblAutorizacion, gridBagConstraints);

        valAutorizacion.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        valAutorizacion.setText("####");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valAutorizacion, gridBagConstraints);

        lblFecha.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblFecha.setForeground(new Color(31, 31, 101));
        lblFecha.setText("Fecha Transaccion:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(lblFecha, gridBagConstraints);

        valFecha.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        valFecha.setText("@@@@@");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(valFecha, gridBagConstraints);

        btnCerrar.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btnCerrar.setForeground(new Color(31, 31, 101));
        btnCerrar.setText("Cancelar");
        // Cancelar goes through close(), the same path as the window close box.
        btnCerrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCerrarActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(btnCerrar, gridBagConstraints);

        btnRecuperar.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btnRecuperar.setForeground(new Color(31, 31, 101));
        btnRecuperar.setText("Recuperar Transacción");
        // Recuperar is the only control that starts a worker; see btnRecuperarActionPerformed.
        btnRecuperar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        getContentPane().add(btnRecuperar, gridBagConstraints);

    }// </editor-fold>                        

    private void btnCerrarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCerrarActionPerformed
        close();
    }//GEN-LAST:event_btnCerrarActionPerformed

    /**
     * Any running worker has its port closed and its thread stopped before a new one is made, so
     * one worker at a time holds the port. The new worker gets the port given through setPuerto
     * and this window as its view.
     */
    private void btnRecuperarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
        if (servicio != null) {
            servicio.closeCom();
            servicio.stop();
            servicio = null;
        }
        servicio = new RecuperarTransaccion(this.puerto);
        servicio.setVista(this);
        servicio.start();
    }//GEN-LAST:event_btnRecuperarActionPerformed

    /**
     * Re-enables the InitApp buttons through botones(true), then closes the worker's port and
     * stops its thread before disposing the frame; app must already be set.
     */
    public void close(){
        System.out.println("cerrando");
        this.app.botones(true);
        if (servicio != null) {
            servicio.closeCom();
            servicio.stop();
            servicio = null;
        }
        // Only a request to the JVM; disposal below does not depend on it.
        System.gc();
        this.dispose();
    }

    public String getPuerto() {
        return puerto;
    }

    /**
     * Must be called before the Recuperar button is used, because btnRecuperarActionPerformed
     * passes this value to the worker's constructor.
     */
    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    /**
     * @return the codigoComercio
     */
    public String getCodigoComercio() {
        return codigoComercio;
    }

    /**
     * @param codigoComercio the codigoComercio to set
     */
    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }

    /**
     * @return the data
     */
    public String getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(String data) {
        this.data = data;
    }

    // Variables declaration - do not modify                     
    private JButton btnCerrar;
    private JButton btnRecuperar;
    private JLabel lblAutorizacion;
    private JLabel lblCodRespiesta;
    private JLabel lblFecha;
    private JLabel lblRecibo;
    private JLabel lblReferencia;
    private JLabel lblStatus;
    private JLabel lblValor;
    /**
     * The val labels hold the values written by the setters and are shown or hidden by
     * mostrarResultado. valReferencia and the captions keep the text set in initComponents.
     */
    private JLabel valAutorizacion;
    private JLabel valCodRespiesta;
    private JLabel valFecha;
    private JLabel valRecibo;
    private JLabel valReferencia;
    private JLabel valRespuesta;
    private JLabel valValor;
    // End of variables declaration                   

}
