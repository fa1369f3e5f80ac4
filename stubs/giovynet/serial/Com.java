/*
 * Stand-in for the serial library's Com: that library is not served by any registry, so this
 * replacement hands the work to jSerialComm. On Linux a port named "COM5" is /dev/COM5.
 */
package giovynet.serial;

import com.fazecast.jSerialComm.SerialPort;

public class Com {

    /** Read timeout in milliseconds: caja.Datafono counts reads, not time. */
    private static final int TIMEOUT_LECTURA = 50;

    private final SerialPort puerto;

    public Com(Parameters parameters) throws Exception {
        puerto = SerialPort.getCommPort(parameters.getPort());
        int paridad = "E".equals(parameters.getParity()) ? SerialPort.EVEN_PARITY
                : "O".equals(parameters.getParity()) ? SerialPort.ODD_PARITY : SerialPort.NO_PARITY;
        int parada = "2".equals(parameters.getStopBits()) ? SerialPort.TWO_STOP_BITS : SerialPort.ONE_STOP_BIT;
        puerto.setComPortParameters(parameters.getBaudRate().getVelocidad(),
                Integer.parseInt(parameters.getByteSize()), parada, paridad);
        // Reads poll without blocking in native code: the windows close the port and stop the
        // reading thread at any time, which a blocked native read does not survive.
        puerto.setComPortTimeouts(SerialPort.TIMEOUT_NONBLOCKING, 0, 0);
        if (!puerto.openPort()) {
            throw new Exception("No se pudo abrir el puerto " + parameters.getPort());
        }
    }

    /**
     * The next byte, 0 to 255, or 0 when none came within the read timeout.
     */
    public synchronized int receiveSingleCharAsInteger() throws Exception {
        byte[] dato = new byte[1];
        long fin = System.currentTimeMillis() + TIMEOUT_LECTURA;
        while (true) {
            int leidos = puerto.readBytes(dato, 1);
            if (leidos < 0) {
                throw new Exception("Error leyendo el puerto " + puerto.getSystemPortName());
            }
            if (leidos == 1) {
                return dato[0] & 0xFF;
            }
            if (System.currentTimeMillis() >= fin) {
                return 0;
            }
            Thread.sleep(5);
        }
    }

    /**
     * Writes the low 8 bits of data.
     */
    public synchronized void sendSingleData(int data) throws Exception {
        if (puerto.writeBytes(new byte[]{(byte) data}, 1) != 1) {
            throw new Exception("Error escribiendo en el puerto " + puerto.getSystemPortName());
        }
    }

    public synchronized void close() {
        puerto.closePort();
    }
}
