/*
 * Stand-in for the serial library's Baud: that library is not served by any registry, so this
 * replacement keeps only the speed that caja.Datafono uses.
 */
package giovynet.serial;

public enum Baud {

    _9600(9600);

    private final int velocidad;

    Baud(int velocidad) {
        this.velocidad = velocidad;
    }

    public int getVelocidad() {
        return velocidad;
    }
}
