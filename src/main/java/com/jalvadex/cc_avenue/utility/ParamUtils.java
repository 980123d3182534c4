/*
 * Helpers that turn possibly null parameters into strings; nullToEmpty returns Object, so callers
 * still need toString().
 */
package com.jalvadex.cc_avenue.utility;

public class ParamUtils {

    public static Object nullToEmpty(Object param){
        if(param==null){
            return "";
        }
        return param;
    }

    /**
     * Builds one key=value& fragment. For example, ("amount","100") gives "amount=100&", and a
     * null value gives "". No escaping is applied.
     */
    public static String appendParam(String key, String value) {
        String result = "";

        if(value!=null){
            result = key.concat("=").concat(value).concat("&");
        }

        return result;
    }

}
