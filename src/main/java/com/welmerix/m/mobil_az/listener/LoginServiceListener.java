/*
 * Callback contract that adds delivery of a login token model to the inherited completion and
 * error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.login.TokenModel;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface LoginServiceListener<T> extends BaseServiceListener<T> {
    void getTokenData(TokenModel data);
}
