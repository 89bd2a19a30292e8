/*
 * Constructed with its source and then filled field by field through setters; listeners can read
 * back only the method name, the error message and the response text, because the other fields
 * have no getter.
 */
package com.welmerix.m.mobil_az.listener.model;

import java.io.InputStream;
import java.util.EventObject;

/**
 * Event handed to the service listeners when a request has finished: the task that fired it, the
 * service and method names, the raw response text and the request's status flags.
 */
public class ResponseEventModel<T> extends EventObject {

    /**
     * Every field starts as null or false until its setter runs, so a getter read before the
     * sender fills the event returns null.
     */
    private String serviceName;
    private String methodName;
    private String sendData;
    private String errorMessage;
    private String responseData;
    private InputStream stream;
    /**
     * isArrived and serviceStatus are only ever written, since no getter exposes them from this
     * class.
     */
    private boolean isArrived;
    private boolean serviceStatus;

    /**
     * EventObject throws IllegalArgumentException for a null source, so a non-null source must
     * always be passed.
     */
    public ResponseEventModel(Object source) {
        super(source);
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    public void setIsArrived(boolean isArrived) {
        this.isArrived = isArrived;
    }

    public void setServiceStatus(boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
