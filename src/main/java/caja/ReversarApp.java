/*
 * Swing window that voids a card payment by receipt number, running a Reversar worker thread and
 * showing its result. The constructor splits a '|'-separated trama into reference, value, VAT,
 * cash box, cashier, terminal and merchant code, hides the result rows and shows the prompt. Each
 * click on the button starts a new Reversar, which reports back through setStatus, the value
 * setters and mostrarResultado; mostrarResultado then hands the comprobante text to InitApp.
 * setPuerto must be called before the first click, and setApp before the window is closed and for
 * results to reach InitApp. Closing goes through close(), which calls back into InitApp, closes
 * the worker's port and disposes the frame.
 */
package caja;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReversarApp extends javax.swing.JFrame {
	/**
	 * Trama fields, set from positions 0 to 6 in the constructor; referencia also decides which
	 * InitApp method close() calls.
	 */
	private String referencia;
	private String valor;
	private String iva;
	private String numeroCaja;
	private String terminal;
	private String idCajero;
	/**
	 * Not read from the trama; stays null until setPuerto, and btnAnular passes it as is to each
	 * new Reversar.
	 */
	private String puerto;
	private String codigoComercio;
        /**
         * Raw trama as received; campos holds its split pieces, trailing empty ones included.
         */
        private String data;
        private String[] campos;
            /**
             * Receives each comprobante text from mostrarResultado and the callback from close();
             * null until setApp.
             */
            InitApp app;
        
        /**
         * Worker started by the latest click; null before the first click and again after close().
         */
        Reversar servicio;
	public ReversarApp(String data)
        {
                try {
                        initComponents();
                        this.getContentPane().setBackground(Color.WHITE);
                        System.out.println("TRAMA_REVERSO_"+data);
                        this.setTitle("RECUPERAR ULTIMA TRANSACCION 1.0.3");
                        // The trama must hold at least seven '|'-separated fields in the order
                        // below, the last ones possibly empty. With fewer, the exception is only
                        // printed and the remaining fields stay null.
                        this.data = data;
                        // The limit -1 keeps trailing empty strings, so "R|1000|0|2|7||" still
                        // yields seven pieces, the last two empty, instead of an
                        // ArrayIndexOutOfBoundsException on campos[5] and campos[6].
                        campos = data.split("\\|", -1);
                                this.referencia = campos[0];
                                this.valor = campos[1];
                                this.iva = campos[2];
                                this.numeroCaja = campos[3];
                                this.idCajero = campos[4];
                                this.terminal = campos[5];
                                this.codigoComercio = campos[6];

                                // No Reversar exists yet, so this only hides the result rows and
                                // sends nothing to InitApp.
                                this.mostrarResultado(false, "");
                                // A null argument centers the frame on the screen.
                                this.setLocationRelativeTo(null);
                                System.out.println("iniciando");
                                iniciarTranaccion();
                    


                }catch(Exception ex){
                    ex.printStackTrace();
                }
            // Set outside the try, so it applies even when the trama fails to parse; the close
            // button then does nothing by itself and only the listener below acts on it.
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new WindowListener() {
                @Override
                public void windowOpened(WindowEvent e) {
                    System.out.println("open");
                }
                @Override
                public void windowClosing(WindowEvent e) {
                    System.out.println("cerrando");
                    // The only path that closes the window: close() calls back into InitApp before
                    // disposing.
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
         * With show false every result row is hidden; with show true the code, date and response
         * text appear, and the receipt row appears only for estado "00", so for any other code it
         * keeps whatever visibility it had. Reversar.run calls this with show true after storing
         * its comprobante, which is what lets the block below send it.
         */
        public void mostrarResultado(boolean show,String estado){
            lblCodRespiesta.setVisible(show);
            valCodRespiesta.setVisible(show);
            lblFecha.setVisible(show);
            valFecha.setVisible(show);
            valRespuesta.setVisible(show);
            if(show){
                if(estado.equals("00")){
                    lblRecibo.setVisible(show);
                    valRecibo.setVisible(show);
                }
            }else{
                lblRecibo.setVisible(show);
                valRecibo.setVisible(show);
            }
            
            // A missing app or a failing send is only logged, so the window keeps its current
            // state.
            try {
                if(this.servicio!=null && this.servicio.getComprobante()!=null){
                    this.app.sendReversar(this.servicio.getComprobante().toString());
                }
            } catch (Exception ex) {
                Logger.getLogger(ReversarApp.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        public void setApp(InitApp app){
            this.app=app;
        }
        /**
         * Called from the Reversar thread at each step of the exchange, and from
         * iniciarTranaccion.
         */
        public void setStatus(String status){
            this.lblStatus.setText(status);
        }
        public void setAutorizacion(String autorizacion){
        }
        /**
         * Shows the raw code and a text for the three codes handled; any other code leaves the
         * previous response text, initially "@@@@", in place. respuesta must not be null.
         */
        public void setRespuesta(String respuesta){
            this.valCodRespiesta.setText(respuesta);
            if(respuesta.equals("00")){
                this.valRespuesta.setText("APROBADA");
            }else if(respuesta.equals("99")){
                this.valRespuesta.setText("PROBLEMAS DE COMUNICACION");
            }else if(respuesta.equals("XX")){
                this.valRespuesta.setText("NEGADA O CANCELADA");
            }
        }
        public void setRecibo(String recibo){
            this.valRecibo.setText(recibo);
        }
        public void setValor(String valor){
            this.valValor.setText(valor);
        }
        public void setFecha(String fecha){
           this.valFecha.setText(fecha);
        }
        /**
         * Returns the window to its idle state: result rows hidden and the prompt to type the
         * receipt number.
         */
        public void iniciarTranaccion(){
            this.mostrarResultado(false, "");
            this.lblStatus.setText("Indique el numero de recibo y haga clic en Anular");
        }
	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
        // Grid rows: 0 status across three columns, 1 receipt label and text field, 2 button, 3
        // response code and text, 4 receipt, 5 date, 6 value.
        java.awt.GridBagConstraints gridBagConstraints;

        lblStatus = new javax.swing.JLabel();
        lblReferencia = new javax.swing.JLabel();
        lblValor = new javax.swing.JLabel();
        valValor = new javax.swing.JLabel();
        lblCodRespiesta = new javax.swing.JLabel();
        valCodRespiesta = new javax.swing.JLabel();
        valRespuesta = new javax.swing.JLabel();
        lblRecibo = new javax.swing.JLabel();
        valRecibo = new javax.swing.JLabel();
        lblFecha = new javax.swing.JLabel();
        valFecha = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        txtRecibo = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(585, 285));
        setPreferredSize(new java.awt.Dimension(442, 249));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        lblStatus.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblStatus.setForeground(new java.awt.Color(31, 31, 101));
        lblStatus.setText("Iniciando componente.....");
        lblStatus.setPreferredSize(new java.awt.Dimension(300, 30));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblStatus, gridBagConstraints);

        lblReferencia.setFont(new java.awt.Font("Tahoma", 1, 12));
        lblReferencia.setForeground(new java.awt.Color(31, 31, 101));
        lblReferencia.setText("Número Recibo:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblReferencia, gridBagConstraints);

        lblValor.setFont(new java.awt.Font("Tahoma", 1, 12));
        lblValor.setForeground(new java.awt.Color(31, 31, 101));
        lblValor.setText("Valor:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblValor, gridBagConstraints);

        valValor.setFont(new java.awt.Font("Tahoma", 0, 12));
        valValor.setText("#####");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valValor, gridBagConstraints);

        lblCodRespiesta.setFont(new java.awt.Font("Tahoma", 1, 12));
        lblCodRespiesta.setForeground(new java.awt.Color(31, 31, 101));
        lblCodRespiesta.setText("Código de Respuesta:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblCodRespiesta, gridBagConstraints);

        valCodRespiesta.setFont(new java.awt.Font("Tahoma", 0, 12));
        valCodRespiesta.setText("##");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valCodRespiesta, gridBagConstraints);

        valRespuesta.setFont(new java.awt.Font("Tahoma", 0, 12));
        valRespuesta.setText("@@@@");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valRespuesta, gridBagConstraints);

        lblRecibo.setFont(new java.awt.Font("Tahoma", 1, 12));
        lblRecibo.setForeground(new java.awt.Color(31, 31, 101));
        lblRecibo.setText("Número de Recibo:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblRecibo, gridBagConstraints);

        valRecibo.setFont(new java.awt.Font("Tahoma", 0, 12));
        valRecibo.setText("###");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valRecibo, gridBagConstraints);

        lblFecha.setFont(new java.awt.Font("Tahoma", 1, 12));
        lblFecha.setForeground(new java.awt.Color(31, 31, 101));
        lblFecha.setText("Fecha Transacción:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(lblFecha, gridBagConstraints);

        valFecha.setFont(new java.awt.Font("Tahoma", 0, 12));
        valFecha.setText("@@@@@");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(valFecha, gridBagConstraints);

        btnAnular.setFont(new java.awt.Font("Tahoma", 1, 11));
        btnAnular.setForeground(new java.awt.Color(31, 31, 101));
        btnAnular.setLabel("Anular Pago");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(9, 10, 9, 10);
        getContentPane().add(btnAnular, gridBagConstraints);

        txtRecibo.setFont(new java.awt.Font("Tahoma", 0, 12));
        // The field starts at "0" and its text goes to Reversar without any check.
        txtRecibo.setText("0");
        txtRecibo.setMinimumSize(new java.awt.Dimension(45, 21));
        txtRecibo.setPreferredSize(new java.awt.Dimension(70, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 5);
        getContentPane().add(txtRecibo, gridBagConstraints);
    }//GEN-END:initComponents

    /**
     * Each click builds a new Reversar from the current port and text field, after the previous
     * one, if any, has closed its port and been stopped. The Transaccion carries only caja,
     * cajero and referencia.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
            // Closes the previous worker's port and stops its thread before replacing it, so the
            // earlier exchange does not keep running on the port.
            if(servicio!=null){
                servicio.closeCom();
                servicio.stop();
            }
            // The port comes from setPuerto and the receipt number is the field text as typed.
            servicio = new Reversar(this.puerto,this.txtRecibo.getText());
            servicio.setVista(this);
            this.lblStatus.setText("Seleccione la opcion \"Anulacion\" en  el dafono");
            Transaccion t = new Transaccion();
            t.setNumeroCaja(this.numeroCaja);
            t.setIdCajero(this.idCajero);
            t.setReferencia(this.referencia);
            servicio.setTransaccion(t);
            // run() executes on its own thread, so this handler returns at once and the window
            // stays responsive while Reversar waits for the terminal.
            servicio.start();

    }//GEN-LAST:event_btnAnularActionPerformed

    /**
     * Called from windowClosing; app must already be set.
     */
    public  void close(){
        System.out.println("cerrando");
            // The reference "111135" selects botoneReversar(true) on InitApp; any other reference
            // selects botones(true).
            if(this.referencia.equals("111135")){
                    this.app.botoneReversar(true);
            }else{
                this.app.botones(true);
            }
            // Shuts the port and thread of the current worker and clears servicio, so a later
            // click starts from scratch.
            if(servicio!=null){
                servicio.closeCom();
                servicio.stop();
                servicio=null;
            }
        System.gc();
        // With DO_NOTHING_ON_CLOSE in effect, this dispose() is what actually closes the frame.
        this.dispose();
    }
    /**
	 * @return the puerto
	 */
	public String getPuerto() {
		return puerto;
	}

	/**
	 * @param puerto
	 *            the puerto to set
	 */
	public void setPuerto(String puerto) {
		// Takes effect on the next click; a Reversar already running keeps the port it was built
		// with.
		this.puerto = puerto;
	}

	/**
	 * @return the codigoComercio
	 */
	public String getCodigoComercio() {
		return codigoComercio;
	}

	/**
	 * @param codigoComercio
	 *            the codigoComercio to set
	 */
	public void setCodigoComercio(String codigoComercio) {
		// Replaces the value taken from trama position 6; nothing else in this class is updated.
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
		// Only stores the text; the fields already split from the earlier trama are not parsed
		// again.
		this.data = data;
	}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnular;
    private javax.swing.JLabel lblCodRespiesta;
    private javax.swing.JLabel lblFecha;
    private javax.swing.JLabel lblRecibo;
    private javax.swing.JLabel lblReferencia;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JLabel lblValor;
    private javax.swing.JTextField txtRecibo;
    private javax.swing.JLabel valCodRespiesta;
    private javax.swing.JLabel valFecha;
    private javax.swing.JLabel valRecibo;
    private javax.swing.JLabel valRespuesta;
    private javax.swing.JLabel valValor;
    // End of variables declaration//GEN-END:variables
}
