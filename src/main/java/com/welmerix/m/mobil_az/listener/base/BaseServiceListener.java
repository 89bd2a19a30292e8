/*
 * Base callback contract that the service listeners extend: onComplete receives a
 * ResponseEventModel typed by T, and onError receives an ErrorModel.
 */
package com.welmerix.m.mobil_az.listener.base;

import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;

import java.util.EventListener;

public interface BaseServiceListener<T> extends EventListener {

    public void onComplete(ResponseEventModel<T> response);

    public void onError(ErrorModel error);


}
