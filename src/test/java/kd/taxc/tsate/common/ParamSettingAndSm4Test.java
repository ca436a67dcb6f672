/*
 * Tests two encryption helpers against rows of the tsate_param_setting table:
 * TsateParamSettingUtil, whose encoding depends on a SEC_SUFFIX setting, and Sm4Util, whose
 * default key comes from the SM4_DEFAULT_KEY setting. Before each test, setUp calls
 * StandIns.reset, which clears the saved store and sets the request context, and then empties
 * t_tsate_param_setting, so no setting carries over between tests. Settings are added with
 * StandIns.setting(key, value, type). The helper row reads one record back by key with a chosen
 * field list, and hexBytes turns hex text into raw key or cipher bytes.
 */
package kd.taxc.tsate.common;

import static kd.taxc.tsate.common.StandIns.setting;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.encrypt.EncryptException;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.taxc.bdtaxr.business.bos.secret.LocalSecurity;
import kd.taxc.tsate.common.util.Sm4Util;
import kd.taxc.tsate.common.util.sec.TsateParamSettingUtil;

/** Jobs 10 and 11: parameter-setting encryption and SM4. */
class ParamSettingAndSm4Test {

    /**
     * Thirty-two hex characters, which hexBytes turns into the 16 bytes that an SM4 key needs;
     * sm4Encryption also saves it as the SM4_DEFAULT_KEY setting.
     */
    private static final String KEY = "0123456789abcdeffedcba9876543210";

    @BeforeEach
    void setUp() {
        StandIns.reset();
        // Both stores are emptied, because parameterSettingEncryption writes to this table
        // directly as well as through setting.
        DB.execute(DBRoute.of("taxc"), "delete from t_tsate_param_setting", null);
    }

    @Test
    void parameterSettingEncryption() throws EncryptException {
        // Encoding needs a SEC_SUFFIX setting to exist; encodeWithoutSuffixSettingThrows shows
        // that without one it throws KDBizException.
        setting("SEC_SUFFIX", "suffix-1", "0");
        String cipher = TsateParamSettingUtil.getEncodeValue("secret");
        assertNotEquals("secret", cipher);
        assertEquals("secret", TsateParamSettingUtil.getDecodeValue(cipher));
        // The overloads that take a LocalSecurity use its own prefix and suffix; the round trip
        // must still return the input unchanged.
        LocalSecurity sec = new LocalSecurity();
        sec.setPrefix("p");
        sec.setSuffix("s");
        assertEquals("text", TsateParamSettingUtil.getDecodeValue(sec, TsateParamSettingUtil.getEncodeValue(sec, "text")));

        // A SEC_SUFFIX row is also written straight into t_tsate_param_setting before
        // getEncodeValueInUpgrade runs, and its output must open with the ordinary getDecodeValue.
        DB.execute(DBRoute.of("taxc"), "insert into t_tsate_param_setting (fid, fkey, fvalue, ftype) values (?, ?, ?, ?)",
                new Object[]{1L, "SEC_SUFFIX", "suffix-1", "0"});
        assertEquals("upgrade", TsateParamSettingUtil.getDecodeValue(TsateParamSettingUtil.getEncodeValueInUpgrade("upgrade")));

        setting("plain", "v1", "0");
        // Type "2" marks an encrypted value and type "0" a plain one; getValue returns v1 as
        // stored and decrypts the type 2 value back to secret.
        setting("sec", cipher, "2");
        assertEquals("v1", TsateParamSettingUtil.getValue(row("plain", "id,key,value,type")));
        assertEquals("secret", TsateParamSettingUtil.getValue(row("sec", "id,key,value,type")));
    }

    @Test
    void getValueBranches() {
        setting("SEC_SUFFIX", "suffix-1", "0");
        setting("sec", TsateParamSettingUtil.getEncodeValue("secret"), "2");
        setting("broken", "not-a-cipher", "2");
        setting("empty", "", "2");
        // Loaded without "type": reloaded by key, so the stored type 2 still decrypts.
        assertEquals("secret", TsateParamSettingUtil.getValue(row("sec", "key,value")));
        // A type 2 value that cannot be decrypted gives the fixed text "TsateParamSettingUtil
        // decode err" instead of an exception; an empty value comes back empty, and a null row
        // gives null.
        assertEquals("TsateParamSettingUtil decode err", TsateParamSettingUtil.getValue(row("broken", "key,value,type")));
        assertEquals("", TsateParamSettingUtil.getValue(row("empty", "key,value,type")));
        assertNull(TsateParamSettingUtil.getValue(null));
        // Another suffix: the old cipher no longer opens.
        String cipher = TsateParamSettingUtil.getEncodeValue("x");
        // reset clears the saved store, so after the next line suffix-2 is the only SEC_SUFFIX,
        // and the cipher made under suffix-1 fails with EncryptException.
        StandIns.reset();
        setting("SEC_SUFFIX", "suffix-2", "0");
        assertThrows(EncryptException.class, () -> TsateParamSettingUtil.getDecodeValue(cipher));
    }

    @Test
    void encodeWithoutSuffixSettingThrows() {
        assertThrows(KDBizException.class, () -> TsateParamSettingUtil.getEncodeValue("x"));
    }

    @Test
    void sm4Encryption() {
        setting("SM4_DEFAULT_KEY", KEY, "1");
        // The one-argument encryptEcb reads its key from the SM4_DEFAULT_KEY setting; ECB with a
        // fixed key and input gives the same hex on every run.
        assertEquals("db0669bd841e5450ec1652ecd42b6d60", Sm4Util.encryptEcb("hello"));
        String hex = Sm4Util.encryptEcb(KEY, "你好，税务", Sm4Util.SM4_ECB_PKCS7PADDING);
        // The hex result is turned into bytes and decrypted with the same key and padding;
        // comparing it as UTF-8 shows that the multi-byte characters survive.
        byte[] plain = Sm4Util.cipherSm4(hexBytes(KEY), hexBytes(hex), Sm4Util.SM4_ECB_PKCS7PADDING, null, Cipher.DECRYPT_MODE);
        assertEquals("你好，税务", new String(plain, StandardCharsets.UTF_8));

        byte[] text = "a text longer than one SM4 block".getBytes(StandardCharsets.UTF_8);
        // An all-zero array goes in. The next assertion shows that CBC encryption writes the IV it
        // used into this array, so passing the same array back lets decryption succeed.
        byte[] iv = new byte[16];
        byte[] sealed = Sm4Util.cipherSm4(hexBytes(KEY), text, Sm4Util.SM4_CBC_PKCS5PADDING, iv, Cipher.ENCRYPT_MODE);
        assertFalse(java.util.Arrays.equals(new byte[16], iv));
        assertArrayEquals(text, Sm4Util.cipherSm4(hexBytes(KEY), sealed, Sm4Util.SM4_CBC_PKCS5PADDING, iv, Cipher.DECRYPT_MODE));
    }

    @Test
    void sm4EmptyInputsAndBadKey() {
        // Empty plain text or a null key makes encryptEcb return null, while a key of the wrong
        // length, "0123", throws a RuntimeException.
        assertNull(Sm4Util.encryptEcb(KEY, "", Sm4Util.SM4_ECB_PKCS5PADDING));
        assertNull(Sm4Util.encryptEcb(null, "x", Sm4Util.SM4_ECB_PKCS5PADDING));
        assertThrows(RuntimeException.class, () -> Sm4Util.encryptEcb("0123", "x", Sm4Util.SM4_ECB_PKCS5PADDING));
    }

    /**
     * Loads only the listed fields; leaving out type, as getValueBranches does, drives getValue
     * onto its path that reloads the record by key.
     */
    private static kd.bos.dataentity.entity.DynamicObject row(String key, String fields) {
        return QueryServiceHelper.queryOne("tsate_param_setting", fields, new QFilter("key", "=", key).toArray());
    }

    /**
     * Uses Bouncy Castle's Hex decoder, so the 32-character KEY becomes 16 bytes.
     */
    private static byte[] hexBytes(String hex) {
        return org.bouncycastle.util.encoders.Hex.decode(hex);
    }
}
