/*
 * Turns Base64 text back into the UTF-8 string, deriving the same AES key from the key text
 * through Crypto.generarClave.
 */
package cifrado;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads back what Crypto encrypted with the same key text.
 */
public class Decrypto {

    private final SecretKeySpec clave;

    public Decrypto(String clave) {
        this.clave = Crypto.generarClave(clave);
    }

    /**
     * Text that is not valid Base64 makes the decoder throw IllegalArgumentException before any
     * decryption happens.
     */
    public String decrypt(String texto) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, clave);
        return new String(cipher.doFinal(Base64.getDecoder().decode(texto)), StandardCharsets.UTF_8);
    }
}
