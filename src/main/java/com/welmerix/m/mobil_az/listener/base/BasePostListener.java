/*
 * Event-listener contract with two callbacks: setError receives an ErrorModel, and onPostCommit
 * receives a ResponseEventModel typed by T.
 */
package com.welmerix.m.mobil_az.listener.base;

import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;

import java.util.EventListener;

public interface BasePostListener<T> extends EventListener {
    public void setError(ErrorModel error);

    public void onPostCommit(ResponseEventModel<T> objects);
}
