/*
 * Stand-in for the serial library's Parameters: that library is not served by any registry, so this
 * replacement keeps the port settings as caja.Datafono passes them, for Com to apply.
 */
package giovynet.serial;

public class Parameters {

    private String port;
    private Baud baudRate;
    private String byteSize;
    private String parity;
    private String stopBits;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public Baud getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(Baud baudRate) {
        this.baudRate = baudRate;
    }

    public String getByteSize() {
        return byteSize;
    }

    public void setByteSize(String byteSize) {
        this.byteSize = byteSize;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getStopBits() {
        return stopBits;
    }

    public void setStopBits(String stopBits) {
        this.stopBits = stopBits;
    }
}
