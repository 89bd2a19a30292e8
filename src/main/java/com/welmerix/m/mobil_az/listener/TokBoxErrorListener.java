/*
 * Callback contract that adds delivery of a TokBoxErrorResponse to the inherited completion and
 * error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.tokbox.TokBoxErrorResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface TokBoxErrorListener<T> extends BaseServiceListener<T> {
    void getTokBoxError(TokBoxErrorResponse data);
}
