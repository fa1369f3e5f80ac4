package entorno;

import caja.Datafono;
import caja.PagarApp;
import caja.RecuperarTransaccionApp;
import caja.ReversarApp;
import caja.Transaccion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import simulador.ServicioDatafono;
import simulador.TerminalDatafono;

/**
 * The peers of one test: the web-service stand-in on a loopback port, the terminal stand-in on
 * the far end of a socat pty pair, and config.txt in the working directory pointing at the near
 * end. The logs of earlier tests are removed.
 */
public class Entorno implements AutoCloseable {

    public static final int PUERTO_WS;

    static {
        try (ServerSocket s = new ServerSocket(0)) {
            PUERTO_WS = s.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("wsdatafono.wsdl", "http://127.0.0.1:" + PUERTO_WS + ServicioDatafono.RUTA + "?wsdl");
        System.setProperty("ippublica.url", "http://127.0.0.1:" + PUERTO_WS + "/ip");
    }

    public ServicioDatafono servicio;
    public final TerminalDatafono terminal;
    public final String puerto;
    private final Path carpeta;
    private final Process socat;

    public Entorno() throws Exception {
        this(null);
    }

    /**
     * puerto: where the near end of the pty pair is linked, a temporary folder when null.
     */
    public Entorno(String puerto) throws Exception {
        for (String log : new String[]{"log_Consulta", "log_Notificacion", "log_Reverso", "log_Trama"}) {
            borrar(Paths.get(log));
        }
        carpeta = Files.createTempDirectory("datafono");
        this.puerto = puerto != null ? puerto : carpeta.resolve("COM5").toString();
        String extremo = carpeta.resolve("terminal").toString();
        socat = socat(this.puerto, extremo);
        terminal = new TerminalDatafono(new FileInputStream(extremo), new FileOutputStream(extremo));
        Thread lector = new Thread(() -> terminal.atender());
        lector.setDaemon(true);
        lector.start();
        Files.write(Paths.get("config.txt"), (this.puerto + "|10111111|1113\n").getBytes());
        levantarServicio();
    }

    /**
     * A socat pty pair with its ends linked at the two paths.
     */
    private static Process socat(String uno, String otro) throws Exception {
        Process p = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + uno, "pty,raw,echo=0,link=" + otro)
                .redirectErrorStream(true).redirectOutput(new File("socat.log")).start();
        esperar(() -> new File(uno).exists() && new File(otro).exists(), 10);
        return p;
    }

    public void levantarServicio() throws Exception {
        servicio = new ServicioDatafono(Paths.get(System.getProperty("basedir", "../.."), "stubs", "simulador", "ventas.txt").toString());
        servicio.publicar(PUERTO_WS);
    }

    public void tumbarServicio() {
        servicio.detener();
    }

    /**
     * An approved sale of 10000 at the terminal, done with the project's own frames, as a cash desk
     * that lost the terminal's reply would have done it.
     */
    public void ventaEnTerminal() throws Exception {
        Datafono d = new Datafono(puerto);
        terminal.teclado("4111111111111111");
        d.in(2000);
        d.out("6");
        Transaccion t = new Transaccion();
        t.setValor("10000");
        t.setIva("1900");
        t.setBaseDevolucion("0");
        t.setNumeroCaja("3");
        t.setTerminal("10111111");
        t.setReferencia("REF001");
        t.setCodigoComercio("0011223344");
        t.setIAC("0");
        t.setIdCajero("77");
        d.out(d.parserMensaje1(t));
        d.inACK(100);
        d.in(2000);
        d.out("6");
        d.close();
    }

    @Override
    public void close() throws Exception {
        // The operation windows stop their threads and free the port on close(), which the
        // windows' close button runs on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isDisplayable() && w instanceof PagarApp) {
                    ((PagarApp) w).close();
                } else if (w.isDisplayable() && w instanceof RecuperarTransaccionApp) {
                    ((RecuperarTransaccionApp) w).close();
                } else if (w.isDisplayable() && w instanceof ReversarApp) {
                    ((ReversarApp) w).close();
                }
                w.dispose();
            }
        });
        servicio.detener();
        socat.destroy();
        socat.waitFor();
        borrar(carpeta);
    }

    private static void borrar(Path ruta) throws Exception {
        if (Files.exists(ruta)) {
            try (Stream<Path> s = Files.walk(ruta)) {
                s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * Waits up to the given seconds for the condition to give a value other than null or false.
     */
    public static <T> T esperar(Supplier<T> condicion, int segundos) {
        long fin = System.currentTimeMillis() + segundos * 1000L;
        while (System.currentTimeMillis() < fin) {
            T valor = condicion.get();
            if (valor != null && !Boolean.FALSE.equals(valor)) {
                return valor;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("No se cumplio la condicion en " + segundos + " s");
    }

    /** The showing window of that class, or null. */
    public static <T extends Window> T ventana(Class<T> tipo) {
        for (Window w : Window.getWindows()) {
            if (tipo.isInstance(w) && w.isShowing()) {
                return tipo.cast(w);
            }
        }
        return null;
    }

    /** The button with that text inside c. */
    public static AbstractButton boton(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && texto.equals(((AbstractButton) k).getText())) {
                return (AbstractButton) k;
            }
            if (k instanceof Container) {
                AbstractButton b = boton((Container) k, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the button with that text inside c on the event thread, where a cashier's click runs:
     * a click from the test's thread paints there too, which can deadlock with the event thread.
     */
    public static void clic(Container c, String texto) throws Exception {
        AbstractButton b = boton(c, texto);
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** Whether a visible label inside c shows that text. */
    public static boolean muestra(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel && k.isVisible() && texto.equals(((JLabel) k).getText())) {
                return true;
            }
            if (k instanceof Container && muestra((Container) k, texto)) {
                return true;
            }
        }
        return false;
    }

    /** The decoded entries of a day log, or "" when the file is missing. */
    public static String log(String carpeta, String prefijo) {
        archivo.ArchivoLog a = new archivo.ArchivoLog();
        Path f = Paths.get(carpeta, prefijo + a.getHoy().replace("/", "") + ".txt");
        if (!Files.exists(f)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (String linea : Files.readAllLines(f)) {
                if (!linea.isEmpty()) {
                    sb.append(a.decoficarLog(linea)).append('\n');
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return sb.toString();
    }
}
