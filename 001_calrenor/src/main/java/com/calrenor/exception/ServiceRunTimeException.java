/*
 * Unchecked exception that carries an error code alongside its message; the code is fixed when the
 * exception is built and read back through getCode().
 */
package com.calrenor.exception;

/**
 * 服务运行时异常，带错误码
 */
public class ServiceRunTimeException extends RuntimeException {

    private static final long serialVersionUID = -6215379921740658402L;

    private final String code;

    public ServiceRunTimeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
