/*
 * Callback contract that adds delivery of a TranslationResponse to the inherited completion and
 * error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.TranslationResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface TranslationServiceListener<T> extends BaseServiceListener<T> {
    void getResponse(TranslationResponse data);
}
