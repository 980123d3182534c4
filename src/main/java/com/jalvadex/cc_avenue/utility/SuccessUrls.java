/*
 * Success endpoints built from ApiUrls.baseUrl when this class is first loaded.
 */
package com.jalvadex.cc_avenue.utility;

import com.jalvadex.classes.ApiUrls;

public class SuccessUrls {

    public static final String successOpdUrl = ApiUrls.baseUrl + "opd/success";
    public static final String successTestUrl = ApiUrls.baseUrl + "test/success";

}
