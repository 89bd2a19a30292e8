/*
 * Callback contract that adds delivery of a forgot-password response object to the inherited
 * completion and error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.forgot.ForgotPasswordResponse;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface ForgotPasswordListener<T> extends BaseServiceListener<T> {
    void getForgotResponse(ForgotPasswordResponse data);
}
