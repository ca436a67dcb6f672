/*
 * Encrypts and decrypts with the SM4 block cipher through the Bouncy Castle provider. encryptEcb
 * with one argument loads a hex key from the tsate_param_setting table. It encrypts in ECB mode
 * with PKCS5 padding and returns lowercase hex. cipherSm4 is the shared core. It takes raw key and
 * data bytes and a transformation string, and optionally an IV for CBC mode.
 */
package kd.taxc.tsate.common.util;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.encoders.Hex;

/**
 * Sm4加密
 *
 */
public class Sm4Util {

    /**
     * Full JCE transformation strings in the form algorithm/mode/padding. These are passed to
     * cipherSm4 as its padding argument.
     */
    public static final String SM4_ECB_PKCS5PADDING = "SM4/ECB/PKCS5Padding";
    public static final String SM4_ECB_PKCS7PADDING = "SM4/ECB/PKCS7Padding";
    public static final String SM4_CBC_PKCS5PADDING = "SM4/CBC/PKCS5Padding";
    private static final String SM4_DEFAULT_ENCODING = "UTF-8";

    static {
        // Registering the provider once when the class loads lets Cipher.getInstance(..., "BC")
        // resolve SM4 below.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * ecb模式，加密
     *
     * @param plainText
     * @return
     */
    public static String encryptEcb(String plainText) {
        // A settings row with key SM4_DEFAULT_KEY must exist. queryOne returning no row leaves dyn
        // null, and the next line then fails.
        DynamicObject dyn = QueryServiceHelper.queryOne("tsate_param_setting", "value", new QFilter[]{new QFilter("key","=", "SM4_DEFAULT_KEY")});
        return encryptEcb(dyn.getString("value"),plainText, Sm4Util.SM4_ECB_PKCS5PADDING);
    }

    public static String encryptEcb(String key, String plainText, String padding) {
        // An empty or null key, plaintext or transformation returns null and does not throw.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(plainText) || StringUtils.isEmpty(padding)) {
            return null;
        }
        // The key must be a hex string that decodes to SM4's 16-byte key. With PKCS5 padding, 5
        // UTF-8 bytes pad to one 16-byte block, or 32 hex characters. Exactly 16 bytes pad to 32
        // bytes, or 64 hex characters.
        byte[] bs = cipherSm4(ByteUtils.fromHexString(key), plainText.getBytes(Charset.forName(Sm4Util.SM4_DEFAULT_ENCODING)), padding, null, Cipher.ENCRYPT_MODE);
        return Hex.toHexString(bs);
    }

    /**
     * padding holds the whole transformation, such as SM4/CBC/PKCS5Padding. A null ivPara suits
     * ECB. CBC needs a 16-byte ivPara.
     */
    public static byte[] cipherSm4(byte[] key, byte[] text, String padding, byte[] ivPara, int opmode) {
        //设置IvParameterSpec，使用 CBC 模式需要创建 IvParameterSpec 对象作为算法的参数
        IvParameterSpec ivParameterSpec = null;
        Cipher cipher = null;
        byte[] ret = null;
        // 加密时生成随机IV写回 ivPara，解密时使用传入的IV
        if (ivPara != null && opmode == Cipher.ENCRYPT_MODE) {
            SecureRandom random = new SecureRandom();
            // The caller's ivPara array is overwritten in place with random bytes. The caller must
            // read it back after encrypting and pass the same bytes in for decryption.
            random.nextBytes(ivPara);
        }
        //设置SM4算法加密的密钥
        SecretKeySpec sm4Key = new SecretKeySpec(key, "SM4");
        if (ivPara != null) {
            ivParameterSpec = new IvParameterSpec(ivPara);
        }
        try {
            //获取Cipher对象
            cipher = Cipher.getInstance(padding, "BC");
            if (ivParameterSpec == null) {
                cipher.init(opmode, sm4Key);
            } else {
                cipher.init(opmode, sm4Key, ivParameterSpec);
            }
            ret = cipher.doFinal(text);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchProviderException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
            // All checked JCE failures, such as a wrong key length, a bad transformation or bad
            // padding on decrypt, surface as one RuntimeException with a localized message.
            throw new RuntimeException(ResManager.loadKDString("使用SM4进行加、解密出现异常。","Sm4Util_0","taxc-tsate-common"), e);
        }
        return ret;
    }
}
