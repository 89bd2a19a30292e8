/*
 * Holds the state shared by post-request listeners: the constructor records the context and the
 * URI and seeds a copy-on-write listener list, which addListener then grows.
 */
package com.welmerix.m.mobil_az.listener.base;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Leaves onPostCommit and setError to subclasses and keeps the URI and listener list for them.
 */
public abstract class BasePostServiceListener<T> implements BasePostListener<T> {

    protected Context context;
    private BaseServiceListener<T> serviceListener = null;
    private List<BaseServiceListener<T>> listeners;
    private String serviceUri = "";

    /**
     * The constructor registers the given listener at once, so it is always the first entry in
     * listeners.
     */
    public BasePostServiceListener(Context context, BaseServiceListener<T> singleServiceListener, String serviceUri) {
        super();
        // A CopyOnWriteArrayList lets a listener be added while another thread iterates the list
        // without ConcurrentModificationException, and each iteration sees a snapshot.
        this.listeners = new CopyOnWriteArrayList<BaseServiceListener<T>>();
        this.context = context;
        Log.d("service uri ", serviceUri);
        this.serviceUri = serviceUri;

        this.serviceListener = singleServiceListener;
        this.addListener(this.serviceListener);
    }

    /**
     * Synchronized on this instance; duplicates are not filtered, so adding the same listener
     * twice leaves two entries and it would be notified twice by any loop over the list.
     */
    public synchronized void addListener(BaseServiceListener<T> listener) {
        listeners.add(listener);
    }

    public String getServiceUri() {
        return serviceUri;
    }
}
