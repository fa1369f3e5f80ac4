/*
 * Test entry point: opens COM5, reads one frame in up to 1500 reads, hands the raw result, which
 * may also be "-1" or null, to RecuperarTransaccion, prints its comprobante and answers with ACK.
 */
package caja;

public class Main {
    public static void main(String[] args) {
        try {
            Datafono d=new Datafono("COM5");
            String a = d.in(1500);
            RecuperarTransaccion r = new RecuperarTransaccion(a);
            r.setComprobanteRS(a);
            System.out.println(r.getComprobante());
            d.out(Datafono.ACK);
            System.out.println("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
