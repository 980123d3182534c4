package com.jalvadex.cc_avenue.utility;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

  public static String encryptRsa(String strplain, String stringkey) {


    String encrypted = null;
    try {
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      PublicKey stringKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(stringkey, Base64.DEFAULT)));
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, stringKey);
      encrypted = Base64.encodeToString(cipher.doFinal(strplain.getBytes("UTF-8")),Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encrypted;
  }


}
