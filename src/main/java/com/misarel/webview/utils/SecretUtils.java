/*
 * Hashing and symmetric encryption helpers built on MD5 and a DES encrypter with PKCS7 padding.
 * encrypt derives an 8-byte key and an 8-byte IV from the MD5 of a key string, prefixes the
 * plaintext with its own 16-byte MD5 and encrypts the whole. decrypt reverses this and strips the
 * prefix, and the b64 variants wrap both in Android Base64. encryptParam builds a request
 * signature by hashing parameter values in sorted key order plus a secret, using the sort helpers.
 */
package com.misarel.webview.utils;

import android.util.Base64;

import com.misarel.webview.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SecretUtils {
    private static Logger logger = Logger.getLogger("com.misarel.gsp.android.base.crypto.SecretUtils");

    /**
     * Returns the digest as 32 lowercase hex characters: each byte is masked to 0..255 and a
     * single-digit hex value gets a leading zero, so 0x0A becomes "0a" rather than "a" and the
     * length stays fixed.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            logger.e(e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        } catch (UnsupportedEncodingException e) {
            logger.e(e.getMessage(), e);
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }

        return md5StrBuff.toString();
    }

    public static byte[] getMD5Byte(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            logger.e(e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        } catch (UnsupportedEncodingException e) {
            logger.e(e.getMessage(), e);
        }

        return messageDigest.digest();
    }
    public static byte[] getBytesMD5Byte(byte[] bytes) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
        } catch (NoSuchAlgorithmException e) {
            logger.e(e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }

        return messageDigest.digest();
    }
    public static void outputByte(byte[] bytes, String t){
        String str = "";
        for (int i=0;i<bytes.length;i++){
            str += " " + (int)bytes[i];
        }
    }

    /**
     * Output is the DES ciphertext of MD5(data) followed by data, so 5 data bytes give 21
     * plaintext bytes before padding. The data digest is taken from new String(data), so the bytes
     * are decoded with the platform charset and re-encoded as UTF-8 before hashing. Returns null
     * if encryption throws.
     */
    public static byte[] encrypt(String key, byte[] data){
        //计算密钥
        byte[] md5key = SecretUtils.getMD5Byte(key);
        outputByte(md5key, "key");

        //计算数据MD5
        byte[] res_Data_md5 = SecretUtils.getMD5Byte(new String(data));
        outputByte(res_Data_md5, "res_Data_md5");

        //拼接数据
        byte[] Data_L = new byte[res_Data_md5.length + data.length];
        // An MD5 digest is always 16 bytes, so this fixed length matches res_Data_md5 and the data
        // starts at offset 16.
        System.arraycopy(res_Data_md5, 0, Data_L, 0, 16);
        System.arraycopy(data, 0, Data_L, 16, data.length);
        outputByte(Data_L, "Data_L");

        //读取密钥
        byte[] keyBytes = new byte[8];
        byte[] ivBytes = new byte[8];
        // Bytes 0-7 of the key digest become the DES key and bytes 8-15 the IV; decrypt derives
        // them the same way, so both sides need the same key string.
        System.arraycopy(md5key, 0, keyBytes, 0, 8);
        System.arraycopy(md5key, 8, ivBytes, 0, 8);
        outputByte(keyBytes, "keyBytes");
        outputByte(ivBytes, "ivBytes");

        //执行加密
        try {
            DesPKCS7Encrypter des = new DesPKCS7Encrypter(keyBytes, ivBytes);
            ByteArrayInputStream bais = new ByteArrayInputStream(Data_L);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            des.encrypt(bais, baos);
            outputByte(baos.toByteArray(), "des_res");
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64.DEFAULT wraps long output into lines and ends with a newline; null means encrypt
     * failed.
     */
    public static String encryptb64(String key, byte[] data){
        byte[] encryptData = encrypt(key, data);
        if (encryptData != null){
            return Base64.encodeToString(encryptData, Base64.DEFAULT);
        }else{
            return null;
        }
    }

    /**
     * Expects ciphertext made by encrypt with the same key and returns the plaintext after its
     * first 16 bytes, or null on any exception.
     */
    public static byte[] decrypt(String key, byte[] data){
        //计算密钥
        byte[] md5key = SecretUtils.getMD5Byte(key);
        outputByte(md5key, "key");

        //读取密钥
        byte[] keyBytes = new byte[8];
        byte[] ivBytes = new byte[8];
        System.arraycopy(md5key, 0, keyBytes, 0, 8);
        System.arraycopy(md5key, 8, ivBytes, 0, 8);
        outputByte(keyBytes, "keyBytes");
        outputByte(ivBytes, "ivBytes");

        //执行解密
        try {
            DesPKCS7Encrypter des = new DesPKCS7Encrypter(keyBytes, ivBytes);
            outputByte(data, "data");
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            des.decrypt(bais, baos);
            byte[] xdata = baos.toByteArray();
            outputByte(xdata, "xdata");

            //解析MD5
            byte[] res_Data_md5 = new byte[16];
            byte[] res_Data = null;
            // A decrypted result shorter than 16 bytes makes this copy throw, and the catch turns
            // that into a null result.
            System.arraycopy(xdata, 0, res_Data_md5, 0, 16);
            outputByte(res_Data_md5, "res_Data_md5");
            res_Data = new byte[xdata.length-16];
            System.arraycopy(xdata, 16, res_Data, 0, xdata.length-16);
            outputByte(res_Data, "res_Data");
            byte[] data_key = SecretUtils.getBytesMD5Byte(res_Data);
            outputByte(data_key, "data_key");
            return res_Data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * data is Base64 text as bytes. Malformed Base64 makes decode throw IllegalArgumentException,
     * which is not caught here, and the plaintext string is built with the platform default
     * charset.
     */
    public static String decryptb64(String key, byte[] data) {
        byte[] decodedata = Base64.decode(data, Base64.DEFAULT);
        byte[] decryptData = decrypt(key, decodedata);
        if (decryptData != null) {
            return new String(decryptData);
        } else {
            return null;
        }
    }

	/*
	 * Java 实现对 Map 参数MD5 加密的方法
	 */
	public static String encryptParam(Map params, String secretKey){
		//key 排序
		Set keySet = sort(params);
		//请求参数排序
		StringBuilder params_val = new StringBuilder();
		// Values are joined in ascending key order with no separator, the secret is appended and
		// the whole is hashed with getMD5Str, so {b=2, a=1} with secret k hashes "12k". Keys and
		// values must be Strings or the casts throw, and a key with a null value appends "null".
		for(Iterator itr = keySet.iterator(); itr.hasNext(); ){
			String key = (String)itr.next();
			String value = (String)params.get(key);
			params_val.append(value);
		}
		params_val.append(secretKey);// don't delete!
		String request_qianming = getMD5Str(params_val.toString());

		return request_qianming;
	}

	/**
	 * 对参数 key 进行排序
	 */
	public static Set<String> sort(Object obj) {
		// Only Map keys, String arrays and Collections are sorted; null or any other type gives an
		// empty set.
		if (obj instanceof Map) {
			return sortMap((Map)obj);
		}
		if ((obj instanceof String[])) {
			return sortStringArray((String[])obj);
		}
		if ((obj instanceof Collection)) {
			return sortCollection((Collection)obj);
		}
		return new TreeSet<>();
	}

	public static Set sortCollection(Collection coll) {
		// The raw Comparator is served by compare(Object, Object), which casts to String and
		// delegates, so non-String elements throw ClassCastException. Because the result is a
		// TreeSet, duplicates collapse to one entry.
		Set keySet = new TreeSet(new Comparator() {
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}

			public int compare(Object x0, Object x1) {
				return compare((String)x0, (String)x1);
			}
		});
		keySet.addAll(coll);
		return keySet;
	}
	
	/**
	 * sort字符串
	 */
	public static Set sortStringArray(String[] arr) {
		Set keySet = new TreeSet(new Comparator() {
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}

			public int compare(Object x0, Object x1) {
				return compare((String)x0, (String)x1);
			}
		});
		for (String str : arr) {
			keySet.add(str);
		}
		return keySet;
	}
	
	/**
	 * sort map
	 */
	public static Set sortMap(Map m) {
		Set keySet = new TreeSet(new Comparator() {
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}

			public int compare(Object x0, Object x1) {
				return compare((String)x0, (String)x1);
			}
		});
		keySet.addAll(m.keySet());
		return keySet;
	}
}
