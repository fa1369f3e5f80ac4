package cifrado;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the text the windows pass to InitApp: AES with a 128-bit key derived from the key
 * text, Base64 out. Decrypto reads it back with the same key text.
 */
public class Crypto {

    /**
     * The key text of this run, drawn at random at start: the encrypted text only travels between
     * the windows and InitApp of one run, so no key is kept in the source.
     */
    public static final String CLAVE_SESION = UUID.randomUUID().toString();

    private final SecretKeySpec clave;

    public Crypto(String clave) {
        this.clave = generarClave(clave);
    }

    /**
     * The first 16 bytes of the SHA-256 of the key text.
     */
    static SecretKeySpec generarClave(String clave) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(clave.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String texto) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, clave);
        return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
    }
}
