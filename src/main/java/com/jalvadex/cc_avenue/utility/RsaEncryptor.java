/*
 * Encrypts a string with an RSA public key supplied as Base64 X.509 bytes and returns the
 * ciphertext as Base64 text.
 */
package com.jalvadex.cc_avenue.utility;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

  public static String encryptRsa(String plainText, String publicKeyBase64) {


    String encrypted = null;
    // Any failure, such as a malformed key or text too long for one PKCS#1 block (key size in
    // bytes minus 11), is printed and yields null.
    try {
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT)));
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);
      encrypted = Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")),Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encrypted;
  }


}
