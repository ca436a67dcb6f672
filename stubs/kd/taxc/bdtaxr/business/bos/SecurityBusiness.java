package kd.taxc.bdtaxr.business.bos;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kd.bos.encrypt.EncryptException;
import kd.taxc.bdtaxr.business.bos.secret.LocalSecurity;

/**
 * Stand-in for the tax product's local encryption: AES-GCM from the JDK, keyed by the SHA-256 of
 * prefix and suffix. The cipher text is Base64 of a random 12-byte IV followed by the sealed text,
 * so a wrong key or a changed text fails to open. A key without its prefix or suffix is refused.
 */
public class SecurityBusiness {
    private static final int IV_LENGTH = 12;

    public static String encryptByLocal(LocalSecurity sec, String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(sec, Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decryptByLocal(LocalSecurity sec, String cipherText) throws EncryptException {
        try {
            byte[] in = Base64.getDecoder().decode(cipherText);
            Cipher cipher = cipher(sec, Cipher.DECRYPT_MODE, Arrays.copyOf(in, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptException("decrypt failed", e);
        }
    }

    private static Cipher cipher(LocalSecurity sec, int mode, byte[] iv) throws GeneralSecurityException {
        if (sec.getPrefix() == null || sec.getSuffix() == null) {
            throw new GeneralSecurityException("local security has no prefix or suffix");
        }
        byte[] key = MessageDigest.getInstance("SHA-256").digest((sec.getPrefix() + sec.getSuffix()).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
