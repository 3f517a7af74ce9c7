package com.fendatix.commons.baserx;

import com.fendatix.commons.basebean.BaseRespose;

import rx.Observable;

/**
 * Unwraps the reply envelope.
 */
public class RxHelper {

    /**
     * Emits data when status is true, otherwise fails with ServerException("<code> <msg>").
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return observable -> observable.flatMap(resp -> resp.status
                ? Observable.just(resp.data)
                : Observable.<T>error(new ServerException(resp.code + " " + resp.msg)));
    }
}
