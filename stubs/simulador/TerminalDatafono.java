/*
 * Stand-in for the card terminal (the datafono), which is not on these machines: it runs on its
 * end of a pty pair made by socat and speaks the frames that caja.Datafono builds and reads. A
 * line on standard input is a card presented, "<card number> [code]" (code 00 when left out); a
 * line "9" resends the last transaction's reply, as the terminal's key 9 does.
 */
package simulador;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TerminalDatafono {

    static final int STX = 2;
    static final int ETX = 3;
    static final int ACK = 6;
    static final int NAK = 21;
    static final int SEPARADOR = 0x1C;
    static final String HEADER_TR = "6000000000";
    static final String VENTA = "1000000";
    static final String REVERSO = "1002000";

    /** The reply's fields in the order the parsers read them, each with its width. */
    static final String[] CAMPOS = {"01", "40", "41", "80", "43", "44", "45", "46", "47", "48", "49", "50", "51", "54", "75", "76", "77"};
    static final int[] ANCHOS = {6, 12, 12, 12, 6, 6, 8, 6, 4, 2, 10, 2, 2, 4, 6, 4, 23};

    private final InputStream entrada;
    private final OutputStream salida;
    private String tarjeta;
    private String codigo = "00";
    private int recibos = 0;
    private String[] ultima;
    private final Map<String, String[]> aprobadas = new HashMap<String, String[]>();

    public TerminalDatafono(InputStream entrada, OutputStream salida) {
        this.entrada = entrada;
        this.salida = salida;
    }

    /**
     * args: the terminal's end of the pty pair.
     */
    public static void main(String[] args) throws Exception {
        final TerminalDatafono terminal = new TerminalDatafono(new FileInputStream(args[0]), new FileOutputStream(args[0]));
        Thread lector = new Thread(() -> terminal.atender());
        lector.setDaemon(true);
        lector.start();
        System.out.println("Datafono simulado en " + args[0] + ". Escriba '<tarjeta> [codigo]' para presentar una tarjeta, o 9 para reenviar la ultima transaccion.");
        BufferedReader teclado = new BufferedReader(new InputStreamReader(System.in));
        String linea;
        while ((linea = teclado.readLine()) != null) {
            terminal.teclado(linea.trim());
        }
    }

    /**
     * A typed line: "9", or a card with an optional response code.
     */
    public synchronized void teclado(String linea) throws IOException {
        if (linea.equals("9")) {
            System.out.println("Reenviando la ultima transaccion");
            escribir(respuesta(VENTA, ultima == null ? ceros() : ultima));
            return;
        }
        String[] partes = linea.split("\\s+");
        if (!partes[0].matches("\\d{12,19}") || (partes.length > 1 && !partes[1].matches("[0-9A-Z]{2}"))) {
            System.out.println("Escriba '<tarjeta de 12 a 19 digitos> [codigo de 2 caracteres]'");
            return;
        }
        tarjeta = partes[0];
        codigo = partes.length > 1 ? partes[1] : "00";
        System.out.println("Tarjeta " + tarjeta + " presentada, codigo " + codigo);
        escribir(trama(HEADER_TR.getBytes(StandardCharsets.US_ASCII)));
    }

    /**
     * Reads the requests from the pty: each frame is answered ACK, then with its reply.
     */
    public void atender() {
        try {
            ByteArrayOutputStream trama = null;
            int b;
            while ((b = entrada.read()) >= 0) {
                if (trama == null) {
                    if (b == STX) {
                        trama = new ByteArrayOutputStream();
                    }
                } else if (b == ETX) {
                    trama.write(b);
                    int lrc = entrada.read();
                    byte[] datos = trama.toByteArray();
                    trama = null;
                    if ((lrc & 0xFF) != (lrc(datos) & 0xFF)) {
                        System.out.println("LRC incorrecto, NAK");
                        escribir(new byte[]{NAK});
                    } else {
                        solicitud(new String(datos, 2, datos.length - 3, StandardCharsets.ISO_8859_1));
                    }
                } else {
                    trama.write(b);
                }
            }
        } catch (IOException e) {
            System.out.println("Puerto cerrado: " + e.getMessage());
        }
    }

    /**
     * One request, without STX, length, ETX and LRC: the headers, then the fields after 0x1C
     * separators, each two code digits, two length bytes and the value.
     */
    synchronized void solicitud(String cuerpo) throws IOException {
        String[] partes = cuerpo.split(String.valueOf((char) SEPARADOR));
        String header = partes[0].substring(HEADER_TR.length());
        Map<String, String> campos = new LinkedHashMap<String, String>();
        for (int i = 1; i < partes.length; i++) {
            campos.put(partes[i].substring(0, 2), partes[i].substring(4));
        }
        System.out.println("Solicitud " + header + " " + campos);
        escribir(new byte[]{ACK});
        String[] valores;
        if (header.equals(REVERSO)) {
            valores = aprobadas.remove(sinCeros(campos.get("43")));
            if (valores == null) {
                valores = ceros();
            }
        } else if (campos.get("40") == null || campos.get("40").isEmpty()) {
            valores = ultima == null ? ceros() : ultima;
        } else if (tarjeta == null) {
            valores = ceros();
        } else {
            valores = venta(campos);
            ultima = valores;
        }
        System.out.println("Respuesta codigo " + valores[9] + ", recibo " + valores[4]);
        escribir(respuesta(header, valores));
    }

    /**
     * A sale with the card presented and the code typed with it.
     */
    String[] venta(Map<String, String> campos) {
        recibos++;
        Date ahora = new Date();
        String recibo = String.format("%06d", recibos);
        String[] v = new String[CAMPOS.length];
        v[0] = codigo.equals("00") ? String.format("%06d", (recibos * 7919) % 1000000) : "000000";
        v[1] = campos.get("40");
        v[2] = campos.get("41");
        v[3] = campos.get("80");
        v[4] = recibo;
        v[5] = String.format("%06d", (recibos * 104729) % 1000000);
        v[6] = campos.containsKey("45") ? campos.get("45") : ceros()[6];
        v[7] = new SimpleDateFormat("yyMMdd").format(ahora);
        v[8] = new SimpleDateFormat("HHmm").format(ahora);
        v[9] = codigo;
        v[10] = tarjeta.startsWith("4") ? "VISA" : tarjeta.startsWith("5") ? "MASTERCARD" : tarjeta.startsWith("3") ? "AMEX" : "DEBITO";
        v[11] = v[10].equals("DEBITO") ? "AH" : "CR";
        v[12] = "01";
        v[13] = tarjeta.substring(tarjeta.length() - 4);
        v[14] = tarjeta.substring(0, 6);
        v[15] = "3012";
        v[16] = campos.containsKey("77") ? campos.get("77") : ceros()[16];
        if (codigo.equals("00")) {
            aprobadas.put(sinCeros(recibo), v.clone());
        }
        return v;
    }

    /** The reply of code XX with zeros, before any sale or for an unknown receipt. */
    static String[] ceros() {
        String[] v = new String[CAMPOS.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = String.format("%0" + ANCHOS[i] + "d", 0);
        }
        v[9] = "XX";
        return v;
    }

    static String sinCeros(String recibo) {
        return recibo == null ? "" : recibo.trim().replaceFirst("^0+(?!$)", "");
    }

    /**
     * The reply frame: the seventeen values, then one more field so that ETX and the LRC do not
     * stick to the merchant code.
     */
    static byte[] respuesta(String header, String[] valores) {
        ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
        cuerpo.writeBytes((HEADER_TR + header).getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < CAMPOS.length; i++) {
            campo(cuerpo, CAMPOS[i], valores[i]);
        }
        // A length that ends in 00 would put a 0 byte in the frame's length, which the reader
        // takes for a separator.
        String cierre = "DATAFONO SIMULADO";
        if ((cuerpo.size() + 5 + cierre.length()) % 100 == 0) {
            cierre += ".";
        }
        campo(cuerpo, "78", cierre);
        return trama(cuerpo.toByteArray());
    }

    static void campo(ByteArrayOutputStream cuerpo, String codigo, String valor) {
        cuerpo.write(SEPARADOR);
        cuerpo.writeBytes(codigo.getBytes(StandardCharsets.US_ASCII));
        cuerpo.write(0);
        cuerpo.write(valor.length());
        cuerpo.writeBytes(valor.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * STX, the body's length in two BCD bytes, the body, ETX and the LRC of length, body and ETX.
     */
    static byte[] trama(byte[] cuerpo) {
        ByteArrayOutputStream t = new ByteArrayOutputStream();
        t.write(STX);
        t.write(Integer.parseInt(String.valueOf(cuerpo.length / 100), 16));
        t.write(Integer.parseInt(String.valueOf(cuerpo.length % 100), 16));
        t.writeBytes(cuerpo);
        t.write(ETX);
        byte[] b = t.toByteArray();
        t.write(lrc(Arrays.copyOfRange(b, 1, b.length)));
        return t.toByteArray();
    }

    static byte lrc(byte[] datos) {
        byte lrc = 0;
        for (byte b : datos) {
            lrc ^= b;
        }
        return lrc;
    }

    private synchronized void escribir(byte[] datos) throws IOException {
        salida.write(datos);
        salida.flush();
    }
}
