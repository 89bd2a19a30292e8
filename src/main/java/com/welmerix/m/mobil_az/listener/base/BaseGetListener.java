/*
 * Event-listener contract with a single callback, onGetCommit, that receives a ResponseEventModel
 * carrying the type parameter T.
 */
package com.welmerix.m.mobil_az.listener.base;

import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;

import java.util.EventListener;

public interface BaseGetListener<T> extends EventListener {
    public void onGetCommit(ResponseEventModel<T> objects);
}
