/*
 * Callback contract that adds delivery of a OneSignal response object to the inherited completion
 * and error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.OneSignalResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface OneSignalListener<T> extends BaseServiceListener<T> {
    void getOneSignal(OneSignalResponse data);
}
