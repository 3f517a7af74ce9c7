/*
 * Checks RxHelper.handleResult on BaseRespose envelopes: when status is true only the data is
 * emitted and the stream completes; when it is false nothing is emitted and the error is a
 * ServerException.
 */
package com.fendatix.commons.baserx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.commons.basebean.BaseRespose;

import org.junit.Test;

import rx.Observable;
import rx.observers.TestSubscriber;

public class RxHelperTest {

    /**
     * Builds an envelope by setting its public fields directly, so each test controls status,
     * code, msg and data.
     */
    private static BaseRespose<String> envelope(boolean status, String code, String msg, String data) {
        BaseRespose<String> resp = new BaseRespose<>();
        resp.status = status;
        resp.code = code;
        resp.msg = msg;
        resp.data = data;
        return resp;
    }

    @Test
    public void successEmitsTheData() {
        TestSubscriber<String> sub = new TestSubscriber<>();
        Observable.just(envelope(true, "0", "ok", "token-1")).compose(RxHelper.<String>handleResult()).subscribe(sub);
        sub.assertValue("token-1");
        sub.assertCompleted();
    }

    @Test
    public void failureCarriesCodeThenServerText() {
        TestSubscriber<String> sub = new TestSubscriber<>();
        Observable.just(envelope(false, "10001", "登录已过期", null)).compose(RxHelper.<String>handleResult()).subscribe(sub);
        sub.assertNoValues();
        Throwable e = sub.getOnErrorEvents().get(0);
        assertTrue(e instanceof ServerException);
        // The message joins code and msg with one space: "10001" and "登录已过期" give "10001 登录已过期".
        assertEquals("10001 登录已过期", e.getMessage());
    }
}
