/*
 * Callback contract that adds two callbacks, both receiving a LoginWithToken and distinguished
 * only by method, beside the inherited completion and error callbacks.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface TodayClassServiceListener<T> extends BaseServiceListener<T> {
    void getLoginData(LoginWithToken login);
    void getNextBackData(LoginWithToken login);
}
