/*
 * Swing window that starts one card payment and shows its progress and result. The constructor
 * builds the layout, reads seven pipe-separated fields from data and calls iniciarTranaccion.
 * iniciarTranaccion fills a Transaccion from those fields and starts a new Pagar thread bound to
 * this window. That thread writes back through setStatus, setAutorizacion, setFecha, setRecibo,
 * setRespuesta, mostrarResultado and reintentar. mostrarResultado also encrypts the comprobante
 * for the InitApp. The retry button closes the old port and starts over, and closing the window
 * goes through close, which needs app set through setApp.
 */
package caja;

import cifrado.Crypto;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class PagarApp extends javax.swing.JFrame {

    private javax.swing.JLabel lblAutorizacion;
    private javax.swing.JLabel lblCodRespiesta;
    private javax.swing.JLabel lblFecha;
    private javax.swing.JLabel lblRecibo;
    private javax.swing.JLabel lblReferencia;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JLabel lblValor;
    private javax.swing.JLabel valAutorizacion;
    private javax.swing.JLabel valCodRespiesta;
    private javax.swing.JLabel valFecha;
    private javax.swing.JLabel valRecibo;
    private javax.swing.JLabel valReferencia;
    private javax.swing.JLabel valRespuesta;
    private javax.swing.JLabel valValor;
    private String referencia;
    private String valor;
    private String iva;
    private String numeroCaja;
    private String terminal = "0";
    private String idCajero;
    private String puerto;
    private String codigoComercio = "0";
    private String data;
    /**
     * Pieces of the data string, filled once in the constructor. Only indices 0 to 6 are read, and
     * setData does not re-split them.
     */
    private String[] campos;
    /**
     * Set true at the start of iniciarTranaccion and cleared at the end of every mostrarResultado.
     * That call's hide step resets it before the thread even starts.
     */
    private boolean modal;

    public boolean isModal() {
        return modal;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }
    /**
     * Set only through setApp and used by mostrarResultado, saveTransaccion and close.
     */
    InitApp app;
    /**
     * The current payment thread. Each iniciarTranaccion replaces it, and close sets it to null.
     */
    Pagar servicio;
    private javax.swing.JButton btnReintentar;
    private javax.swing.JFrame jFrame1;

    /**
     * data must hold at least seven pipe-separated fields:
     * referencia|valor|iva|caja|cajero|terminal|comercio, e.g. "R1|10000|1900|3|77|T01|C9". The
     * argument is kept in the data field.
     */
    public PagarApp(String data, String puerto) {
        try {
            initComponents();
            this.getContentPane().setBackground(Color.WHITE);
            setTitle("Datafono Desktop - Interaccion");
            // getResource gives null for a missing image and ImageIcon then throws, so the catch
            // skips parsing and no transaction starts.
            Image icon = new ImageIcon(getClass().getResource("/imagenes/logo_34.PNG")).getImage();
            setIconImage(icon);
            // split takes a regex, hence the escaped pipe, and the limit -1 keeps trailing empty
            // pieces: "R1|10000|1900|3|77|T01|" gives seven, the last one empty. With fewer than
            // seven, campos[6] throws, the catch only prints the error, no transaction starts, and
            // fields not yet read keep their defaults ("0" for terminal and codigoComercio).
            this.data = data;
            campos = data.split("\\|", -1);
            referencia = campos[0];//REFERENCIA
            valor = campos[1];//VALOR
            iva = campos[2];//IVA
            numeroCaja = campos[3];//CAJA_ID
            idCajero = campos[4];//CAJERO_ID
            System.out.println("NUMERO_CAJA " + campos[3]);
            System.out.println("ID_CAJERO " + campos[4]);
            terminal = campos[5];//TERMINAL_ID
            codigoComercio = campos[6];//CODIGO_COMERCIO
            this.puerto = puerto;
            // With show false nothing is sent. This only hides the result rows before the first
            // run.
            mostrarResultado(false, "");
            btnReintentar.setVisible(false);
            setLocationRelativeTo(null);
            System.out.println("iniciando");
            // Starts the payment thread before the constructor returns. The comprobante can reach
            // app only if setApp has run by the time the thread calls mostrarResultado(true).
            iniciarTranaccion();
            setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even if the try failed. The frame then closes only through the listener below,
        // whose close also stops the payment thread.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowListener() {

            @Override
            public void windowOpened(WindowEvent e) {
                System.out.println("open");
            }

            @Override
            public void windowClosing(WindowEvent e) {
                System.out.println("cerrando");
                close();
            }

            @Override
            public void windowClosed(WindowEvent e) {

            }

            @Override
            public void windowIconified(WindowEvent e) {

            }

            @Override
            public void windowDeiconified(WindowEvent e) {

            }

            @Override
            public void windowActivated(WindowEvent e) {
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
            }
        });
    }

    
    /**
     * The code, date and description rows follow show. The authorization and receipt rows appear
     * only for estado "00" and are always hidden on false. Example: mostrarResultado(true, "05")
     * shows the first three rows and leaves the other two hidden from the last reset. estado must
     * be non-null when show is true.
     */
    public void mostrarResultado(boolean show, String estado) {
        lblCodRespiesta.setVisible(show);
        valCodRespiesta.setVisible(show);
        lblFecha.setVisible(show);
        valFecha.setVisible(show);
        valRespuesta.setVisible(show);
        if (show) {
            if (estado.equals("00")) {
                lblAutorizacion.setVisible(show);
                valAutorizacion.setVisible(show);
                lblRecibo.setVisible(show);
                valRecibo.setVisible(show);
            }
        } else {
            lblAutorizacion.setVisible(show);
            valAutorizacion.setVisible(show);
            lblRecibo.setVisible(show);
            valRecibo.setVisible(show);
        }
        // When the rows are shown and servicio holds a comprobante, its toString() text is
        // encrypted and passed to app.sendVenta. Hiding them sends nothing, so a retry, whose
        // iniciarTranaccion calls this while servicio is still the previous Pagar, does not send
        // that comprobante again. Failures, including an unset app, are only logged.
        try {
            if (show && servicio != null && servicio.getComprobante() != null) {
                Crypto c = new Crypto(Crypto.CLAVE_SESION);
                app.sendVenta(c.encrypt(servicio.getComprobante().toString()));
            }
        } catch (Exception ex) {
            System.out.println("EX " + ex.getMessage());
            Logger.getLogger(PagarApp.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Runs on every call, including the hide done at the start of each iniciarTranaccion.
        setModal(false);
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
     * Only "00", "99" and "XX" change the description. Any other code such as "05" leaves the
     * earlier text, "@@@@" or a previous run's. respuesta must be non-null.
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

    public void setFecha(String fecha) {
        valFecha.setText(fecha);
    }

    /**
     * Each call builds a new Transaccion from the fields parsed in the constructor, with base
     * devolucion and IAC fixed at "0". It does not stop the previous servicio, so the retry
     * handler closes that port first.
     */
    public void iniciarTranaccion() {
        setModal(true);
        reintentar(false);
        mostrarResultado(false, "");
        valReferencia.setText(referencia);
        valValor.setText(valor);
        Transaccion t = new Transaccion();
        t.setValor(valor);
        t.setBaseDevolucion("0");
        t.setIAC("0");
        t.setIdCajero(idCajero);
        t.setIva(iva);
        t.setNumeroCaja(numeroCaja);
        t.setReferencia(referencia);
        t.setCodigoComercio(codigoComercio);
        t.setTerminal(terminal);
        System.out.println("puerto app " + puerto);
        // A new Pagar on every call, since a Java Thread can be started only once.
        servicio = new Pagar(puerto);
        // Shown until the thread gets its first input and calls setStatus.
        lblStatus.setText("Inserte la tarjeta si es de chip o deslícela en el datafono por favor");
        // Transaccion and view must be set before start, because run reads both at once.
        servicio.setTransaccion(t);
        servicio.setVista(this);
        servicio.start();
        setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
    }

    public void saveTransaccion() {
        app.saveTransaccion();
    }

    /**
     * Made visible by Pagar.run for mensaje "-2" or a parsed reply that is not "00". Hidden again
     * by each iniciarTranaccion.
     */
    public void reintentar(boolean estado) {
        btnReintentar.setVisible(estado);
    }

    /**
     * GridBag rows: 0 status across three columns, 1 referencia, 2 valor, 3 response description
     * and code, 4 recibo, 5 autorizacion, 6 fecha, 7 retry button. The placeholder texts stay
     * until a setter replaces them.
     */
    private void initComponents() {
        jFrame1 = new javax.swing.JFrame();
        lblStatus = new javax.swing.JLabel();
        lblReferencia = new javax.swing.JLabel();
        valReferencia = new javax.swing.JLabel();
        lblValor = new javax.swing.JLabel();
        valValor = new javax.swing.JLabel();
        lblCodRespiesta = new javax.swing.JLabel();
        valCodRespiesta = new javax.swing.JLabel();
        valRespuesta = new javax.swing.JLabel();
        lblRecibo = new javax.swing.JLabel();
        valRecibo = new javax.swing.JLabel();
        lblAutorizacion = new javax.swing.JLabel();
        valAutorizacion = new javax.swing.JLabel();
        lblFecha = new javax.swing.JLabel();
        valFecha = new javax.swing.JLabel();
        btnReintentar = new javax.swing.JButton();

        javax.swing.GroupLayout jFrame1Layout = new javax.swing.GroupLayout(jFrame1.getContentPane());
        jFrame1.getContentPane().setLayout(jFrame1Layout);
        jFrame1Layout.setHorizontalGroup(
            jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jFrame1Layout.setVerticalGroup(
            jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(585, 285));
        setPreferredSize(new java.awt.Dimension(585, 285));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        lblStatus.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblStatus.setForeground(new java.awt.Color(31, 31, 101));
        lblStatus.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblStatus.setText("Iniciando componente.....");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblStatus, gridBagConstraints);

        lblReferencia.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblReferencia.setForeground(new java.awt.Color(31, 31, 101));
        lblReferencia.setText("Referencia:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblReferencia, gridBagConstraints);

        valReferencia.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valReferencia.setText("#######");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valReferencia, gridBagConstraints);

        lblValor.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblValor.setForeground(new java.awt.Color(31, 31, 101));
        lblValor.setText("Valor:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblValor, gridBagConstraints);

        valValor.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valValor.setText("#####");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valValor, gridBagConstraints);

        lblCodRespiesta.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCodRespiesta.setForeground(new java.awt.Color(31, 31, 101));
        lblCodRespiesta.setText("Codigo de Respuesta:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblCodRespiesta, gridBagConstraints);

        valCodRespiesta.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valCodRespiesta.setText("##");
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The code sits in column 2 and its description in column 1, so the text reads label,
        // description, code.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valCodRespiesta, gridBagConstraints);

        valRespuesta.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valRespuesta.setText("@@@@");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valRespuesta, gridBagConstraints);

        lblRecibo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblRecibo.setForeground(new java.awt.Color(31, 31, 101));
        lblRecibo.setText("Número de Recibo:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblRecibo, gridBagConstraints);

        valRecibo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valRecibo.setText("###");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valRecibo, gridBagConstraints);

        lblAutorizacion.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblAutorizacion.setForeground(new java.awt.Color(31, 31, 101));
        lblAutorizacion.setText("Número de Autorización:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblAutorizacion, gridBagConstraints);

        valAutorizacion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valAutorizacion.setText("####");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valAutorizacion, gridBagConstraints);

        lblFecha.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblFecha.setForeground(new java.awt.Color(31, 31, 101));
        lblFecha.setText("Fecha Transacción:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblFecha, gridBagConstraints);

        valFecha.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        valFecha.setText("@@@@@");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valFecha, gridBagConstraints);

        btnReintentar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnReintentar.setForeground(new java.awt.Color(31, 31, 101));
        btnReintentar.setText("Reintentar");
        btnReintentar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnReintentarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(18, 42, 13, 0);
        getContentPane().add(btnReintentar, gridBagConstraints);
    }

    /**
     * The button appears only as the last call in Pagar.run, so the previous thread has finished
     * its exchange. The old port is closed before iniciarTranaccion builds a new Pagar.
     */
    private void btnReintentarActionPerformed(java.awt.event.ActionEvent evt) {
        servicio.closeCom();
        System.out.println("reintentar");
        iniciarTranaccion();
    }

    /**
     * app must be set, because a null app throws at botones before the port is closed or the frame
     * disposed. Clearing servicio makes a later mostrarResultado(true) send nothing.
     */
    public void close() {
        System.out.println("cerrando");
        app.botones(true);
        if (servicio != null) {
            servicio.closeCom();
            servicio.stop();
            servicio = null;
        }
        System.gc();
        this.dispose();
    }

    public String getPuerto() {
        return puerto;
    }

    /**
     * Read only by iniciarTranaccion, so a new port takes effect on the next retry.
     */
    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public String getCodigoComercio() {
        return codigoComercio;
    }

    /**
     * Read only by iniciarTranaccion, so the new value goes into the next Transaccion.
     */
    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }

    public String getData() {
        return data;
    }

    /**
     * Changes only this field. campos and the parsed fields are not recomputed, so the next
     * Transaccion is unchanged.
     */
    public void setData(String data) {
        this.data = data;
    }

    Object decrypt(String data) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
