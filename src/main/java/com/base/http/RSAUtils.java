/*
 * Creates RSA key pairs, parses Base64-encoded keys, and encrypts or decrypts with either a public
 * or a private key. One public key is loaded from the app's assets when the class is first used,
 * and publicEncrypt and publicDecrypt share it. Each of the four cipher methods prepares a Cipher
 * and passes it to rsaSplitCodec with the key's modulus bit length. It then returns the joined
 * bytes as Base64, or as UTF-8 text in publicDecrypt. In those four methods a failure is printed
 * and the result is null rather than an exception.
 */
package com.base.http;

import android.util.Base64;

import com.MyApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 生成公钥和私钥的工具类
 *
 * 公钥加密
 * 私钥解密
 * 私钥加密
 * 公钥解密
 */
public class RSAUtils {
    public static final String RSA_ALGORITHM = "RSA";
    public static final String CHARSET = "UTF-8";
    /**
     * Set by the static block. It stays null if the asset cannot be opened, read or parsed.
     */
    private static RSAPublicKey publicKey;
    /**
     * Three of the four cipher methods use this transformation. Its PKCS#1 v1.5 padding is why
     * rsaSplitCodec keeps 11 bytes of each plaintext block for padding.
     */
    private static String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    static {
        // Runs once when the class is loaded, so MyApplication.getInstance() must already return
        // the application before any member here is used.
        try (InputStream inputStream = MyApplication.getInstance().getAssets().open("publicKey.txt");
             BufferedReader br= new BufferedReader(new InputStreamReader(inputStream, "utf-8"))) {
            StringBuffer sb = new StringBuffer();
            String s = "";
            // readLine strips line terminators, so a key file wrapped over several lines is joined
            // into one unbroken Base64 string before it is parsed.
            while ((s = br.readLine()) != null){
                sb.append(s);
            }
            // Any failure from open, read or parse is only printed, and class loading still
            // completes.
            publicKey = getPublicKey(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }
    /**
     * 生成密钥对(公钥和私钥)
     */
    public static Map<String, String> createKeys(int keySize) throws UnsupportedEncodingException{
        //为RSA算法创建一个KeyPairGenerator对象
        KeyPairGenerator kpg = null;
        try {
            kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //初始化KeyPairGenerator对象,密钥长度
        kpg.initialize(keySize);
        //生成密匙对
        KeyPair keyPair = kpg.generateKeyPair();
        //得到公钥
        Key publicKey = keyPair.getPublic();
        // getEncoded gives the public key in X.509 form and the private key in PKCS#8 form, the
        // formats getPublicKey and getPrivateKey expect. Base64.DEFAULT output contains line
        // breaks.
        String publicKeyStr = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        //得到私钥
        Key privateKey = keyPair.getPrivate();
        String privateKeyStr = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        // The caller reads the two Base64 strings back under the keys "publicKey" and
        // "privateKey".
        Map<String, String> keyPairMap = new HashMap<>();
        keyPairMap.put("publicKey", publicKeyStr);
        keyPairMap.put("privateKey", privateKeyStr);

        return keyPairMap;
    }

    /**
     * 得到公钥
     * @param publicKey 密钥字符串（经过base64编码）
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static RSAPublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException{
        //通过X509编码的Key指令获得公钥对象
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        // The string must be Base64 of an X.509 SubjectPublicKeyInfo structure. A different
        // structure fails with InvalidKeySpecException.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        return key;
    }

    /**
     * 得到私钥
     * @param privateKey 密钥字符串（经过base64编码）
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static RSAPrivateKey getPrivateKey(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException{
        //通过PKCS#8编码的Key指令获得私钥对象
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        // The string must be Base64 of a PKCS#8 structure, such as the "privateKey" value from
        // createKeys.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
        return key;
    }

    /**
     * 私钥解密
     * @param data 已加密数据
     * @param privateKey 私钥
     */
    public static String privateDecrypt(String data, RSAPrivateKey privateKey){
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            //执行解密操作
            byte[] rsaSplitResult = rsaSplitCodec(cipher,Cipher.DECRYPT_MODE, Base64.decode(data, Base64.DEFAULT), privateKey.getModulus().bitLength());
            if (rsaSplitResult == null) {
                return null;
            }
            // The plaintext bytes are returned as Base64, not turned back into text.
            String base64Str = Base64.encodeToString(rsaSplitResult, Base64.DEFAULT);
            return base64Str;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 私钥加密
     * @param data 待加密数据
     * @param privateKey 私钥
     */
    public static String privateEncrypt(String data, RSAPrivateKey privateKey){
        try{
            // The transformation is named by algorithm alone, so mode and padding are the
            // provider's defaults for "RSA".
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            // data must be Base64. Its decoded bytes are encrypted, not the characters of the
            // string.
            byte[] rsaSplitResult = rsaSplitCodec(cipher,Cipher.ENCRYPT_MODE, Base64.decode(data, Base64.DEFAULT), privateKey.getModulus().bitLength());
            if (rsaSplitResult == null) {
                return null;
            }
            String base64Str = Base64.encodeToString(rsaSplitResult, Base64.DEFAULT);
            return base64Str;
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥加密
     * @param data 待加密数据
     */
    public static String publicEncrypt(String data){
        try{
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The text is encoded as UTF-8 before encryption. With a 1024-bit key each 117-byte
            // chunk becomes one 128-byte block.
            byte[] rsaSplitResult = rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE,data.getBytes(CHARSET), publicKey.getModulus().bitLength());
            if (rsaSplitResult == null) {
                return null;
            }
            String base64Str = Base64.encodeToString(rsaSplitResult, Base64.DEFAULT);
            return base64Str;
        }catch(InvalidKeyException e){
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥解密
     * @param data 已加密数据
     */
    public static String publicDecrypt(String data){
        try{
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // Base64.decode throws IllegalArgumentException on malformed input. It is caught
            // below, so the method returns null.
            byte[] base64Result = Base64.decode(data, Base64.DEFAULT);
            byte[] rsaSplitResult = rsaSplitCodec(cipher, Cipher.DECRYPT_MODE,base64Result, publicKey.getModulus().bitLength());
            if (rsaSplitResult == null) {
                return null;
            }
            return new String(rsaSplitResult, CHARSET);
        }catch(InvalidKeyException e){
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 分段执行RSA加密解密
     */
    private static byte[] rsaSplitCodec(Cipher cipher,int opmode, byte[] datas,int keySize){
        // Decryption reads whole ciphertext blocks of keySize/8 bytes. Encryption takes at most
        // keySize/8 - 11 plaintext bytes, because PKCS#1 v1.5 padding needs at least 11. A
        // 2048-bit key gives 256 and 245.
        int maxBlock = 0;
        if(opmode == Cipher.DECRYPT_MODE){
            maxBlock = keySize / 8;
        }else{
            maxBlock = keySize / 8 - 11;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] buff;
        int i = 0;
        try {
            // Example: encrypting 600 bytes with a 2048-bit key takes chunks of 245, 245 and 110
            // bytes at offsets 0, 245 and 490. That gives three 256-byte blocks, 768 bytes in all.
            // Empty input skips the loop and returns an empty array.
            while (datas.length > offSet) {
                if (datas.length-offSet > maxBlock) {
                    // doFinal resets the cipher to its initialized state, so one Cipher can
                    // process every chunk in turn.
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                }else{
                    buff = cipher.doFinal(datas, offSet, datas.length-offSet);
                }
                out.write(buff, 0, buff.length);
                i++;
                // The offset is worked out from the block count. This matches a running sum,
                // because every chunk except the last is exactly maxBlock long.
                offSet = i * maxBlock;
            }
        } catch (IllegalBlockSizeException e) {
            // On a padding or block-size error, null is returned, not the blocks finished so
            // far.
            e.printStackTrace();
            return null;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
        byte[] resultDatas = out.toByteArray();
        return resultDatas;
    }

}
