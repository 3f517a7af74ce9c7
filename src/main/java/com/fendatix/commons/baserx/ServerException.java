package com.fendatix.commons.baserx;

/**
 * A reply whose status is false; the message is "<code> <server text>".
 */
public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}
