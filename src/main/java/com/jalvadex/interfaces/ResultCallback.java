/*
 * Generic callback for asynchronous work: success delivers the Data value, failure the Error
 * value.
 */
package com.jalvadex.interfaces;

public interface ResultCallback<Data, Error> {
    void onError(Error error);

    void onSuccess(Data data);
}
