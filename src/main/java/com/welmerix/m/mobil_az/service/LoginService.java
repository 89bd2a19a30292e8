/*
 * Exchanges a user's email and password for a token. sendForToken builds three pairs: the email
 * under the username key, the password, and the brand id from FinalString. It turns them into a
 * string with JsonUtil and posts it through a PostAsyncTask to the version-two first-login link.
 * The reply comes back to onPostCommit, which keeps only events for that link, unwraps the service
 * response and parses it into a TokenModel for the LoginServiceListener. Failures arrive through
 * setError and are logged before being passed on.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.LoginModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.login.TokenModel;
import com.welmerix.m.mobil_az.json.sendmodel.login.FirstLogin;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.LoginServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.FinalString;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class LoginService extends BasePostServiceListener<String> {

    private static final String NAME_OF_THE_CLASS = LoginService.class.getSimpleName();

    /**
     * A typed copy of the listener passed to super, so getTokenData and onError can be called on
     * it.
     */
    private LoginServiceListener<String> loginServiceListener;


    public LoginService(Context context, LoginServiceListener<String> listener, String serviceUri) {
        super(context, listener, serviceUri);
        this.loginServiceListener = listener;
    }

    public void sendForToken(FirstLogin firstLogin) {
        List<Pair<String, String>> data = new ArrayList<>();
        // The server's username field is filled from the email, not from a separate name.
        data.add(new Pair<>(GlobalDataForWS.USERNAME.toString(), firstLogin.getEmail()));
        data.add(new Pair<>(GlobalDataForWS.PASSWORD.toString(), firstLogin.getPassword()));
        // The brand id comes from FinalString, not from the FirstLogin input.
        data.add(new Pair<>(GlobalDataForWS.BRAND_ID.toString(),FinalString.BRAND_ID ));
        String json = JsonUtil.formattedData(data);
        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("LoginSL ", " send data to uri" + serviceUri);
       async.execute(serviceUri, HttpLink.getFirstLoginLinkV2());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("LoginSL ", " sonposscommit");
        String result = responseEventModel.getResponseData();
        TokenModel tokenModel = null;

        // This uses the same link getter as sendForToken. The two must stay in step, or token
        // replies are ignored without any callback.
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getFirstLoginLinkV2())) {
            Log.d("LoginSL ", " method name is correct first");
            ServiceResponseModel modelResponse = JsonUtil.getServiceResponse(result);
            if (modelResponse != null)
                tokenModel = new LoginModelParser().parseDataForToken(modelResponse.getModel());
            // If there is no envelope or no parsed token, only a log line is written. A caller
            // waiting for getTokenData or onError then gets neither.
            if (tokenModel == null) {
                Log.d("login model ", "ERROR");
            }
            else {
                loginServiceListener.getTokenData(tokenModel);
            }
        }

    }

    @Override
    public void setError(ErrorModel errorModel) {
        Log.d("Service onError ", "ON ERROR ");
        loginServiceListener.onError(errorModel);
    }
}
