/*
 * Abstract base that stores a context and a service URI and keeps two registries, one for typed
 * service listeners and one for error listeners. The constructor puts the listener it is given
 * into the service registry, and listeners of either kind can be appended afterwards. The class
 * declares BaseGetListener and ErrorListener but defines none of their callbacks itself, leaving
 * them to subclasses.
 */
package com.welmerix.m.mobil_az.listener.base;

import android.content.Context;
import android.util.Log;

import com.welmerix.m.mobil_az.error.ErrorListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseGetServiceListener<T> implements BaseGetListener<T>, ErrorListener {

    protected Context context;
    private BaseServiceListener<T> serviceListener = null;
    private ErrorListener errorListener = null;
    /**
     * Copy-on-write lists let code walk these registries while another thread adds a listener,
     * without a ConcurrentModificationException.
     */
    private List<ErrorListener> errorlisteners;
    private List<BaseServiceListener<T>> listeners;
    private String serviceUri = "";

    public BaseGetServiceListener(Context context, BaseServiceListener<T> singleServiceListener, String serviceUri) {
        super();
        this.errorlisteners = new CopyOnWriteArrayList<>();
        this.listeners = new CopyOnWriteArrayList<BaseServiceListener<T>>();
        this.context = context;
        Log.d("service uri ", serviceUri);
        this.serviceUri = serviceUri;

        // The given listener is kept in its own field and also becomes the first entry of the
        // service registry.
        this.serviceListener = singleServiceListener;
        this.addListener(this.serviceListener);
    }

    /**
     * Each call appends to the error registry, so earlier error listeners stay registered while
     * the field keeps only the latest one; passing the same listener twice registers it twice.
     */
    public void setOnServiceErrorClientListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        this.addErrorListener(this.errorListener);
    }

    public synchronized void addErrorListener(ErrorListener errorListener) {
        errorlisteners.add(errorListener);
    }

    public synchronized void addListener(BaseServiceListener<T> listener) {
        listeners.add(listener);
    }

    public String getServiceUri() {
        return serviceUri;
    }
}
