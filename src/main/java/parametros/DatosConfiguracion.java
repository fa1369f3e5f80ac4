package parametros;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Addresses that identify this cash desk to the web service: Sonda sends
 * "<local ip>_<public ip>" as the terminal of getTransaccion.
 */
public class DatosConfiguracion {

    /**
     * IPv4 addresses of the network interfaces that are up, loopback left out.
     */
    public List<String> iplocal() throws SocketException {
        List<String> ips = new ArrayList<String>();
        for (NetworkInterface red : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (red.isUp() && !red.isLoopback()) {
                for (InetAddress ip : Collections.list(red.getInetAddresses())) {
                    if (ip instanceof Inet4Address) {
                        ips.add(ip.getHostAddress());
                    }
                }
            }
        }
        System.out.println("IP_LOCAL " + ips);
        return ips;
    }

    /**
     * The public address as an IP-echo service at the system property ippublica.url answers it,
     * or "" when that fails.
     */
    public String ippublica() {
        String ip = "";
        try {
            URL url = new URL(System.getProperty("ippublica.url", "https://checkip.amazonaws.com/"));
            HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
            conexion.setConnectTimeout(3000);
            conexion.setReadTimeout(3000);
            BufferedReader br = new BufferedReader(new InputStreamReader(conexion.getInputStream(), StandardCharsets.UTF_8));
            String linea;
            while ((linea = br.readLine()) != null) {
                ip += linea;
            }
            br.close();
        } catch (Exception e) {
            System.out.println("EX_IP_PUBLICA " + e);
            ip = "";
        }
        return ip.trim();
    }
}
