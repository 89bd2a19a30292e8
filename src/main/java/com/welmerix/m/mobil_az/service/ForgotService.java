/*
 * Requests a password reset for an email address and passes the parsed reply to a
 * ForgotPasswordListener. sendForgotPasswordEmail puts the single email pair through JsonUtil and
 * posts it with a PostAsyncTask aimed at the forgot-password link, with this object registered as
 * the task's listener. onPostCommit accepts only replies tagged with that link. It reads the
 * service response envelope, parses its model into a ForgotPasswordResponse and hands it on.
 * setError passes failures straight to the listener.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.ForgotModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.forgot.ForgotPasswordResponse;
import com.welmerix.m.mobil_az.json.sendmodel.forgot.ForgotPassword;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.ForgotPasswordListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class ForgotService extends BasePostServiceListener<String> {
    private static final String NAME_OF_THE_CLASS = ForgotService.class.getSimpleName();

    /**
     * A typed copy of the listener passed to super, needed so getForgotResponse can be called.
     */
    private ForgotPasswordListener<String> forgotPasswordListener;


    public ForgotService(Context context, ForgotPasswordListener<String> listener, String serviceUri) {
        super(context, listener,serviceUri);
        this.forgotPasswordListener = listener;
    }

    public void sendForgotPasswordEmail(ForgotPassword forgotPassword) {
        List<Pair<String, String>> data = new ArrayList<>();
        // Only one field is sent, and the pair is built from whatever getEmail returns, including
        // null.
        data.add(new Pair<>(GlobalDataForWS.EMAIL.toString(), forgotPassword.getEmail()));
        String json = JsonUtil.formattedData(data);
        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("ForgotSL password", " send data to uri" + serviceUri);
        // The base URI and the link go to execute separately. The same link is what onPostCommit
        // later compares against the event's method name.
        async.execute(serviceUri, HttpLink.getForgotPassLink());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("Forgot SL ", "settings service is taking response");
        String result = responseEventModel.getResponseData();
        ForgotPasswordResponse forgotPasswordResponse = null;

        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getForgotPassLink())) {
            Log.d("Forgot SL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel modelResponse = JsonUtil.getServiceResponse(result);
            if (modelResponse != null)
                forgotPasswordResponse = new ForgotModelParser().parseForgotPasswordResponse(modelResponse.getModel());
            // Null means either the envelope or the parsed model was missing. Only a log line is
            // written and the listener is not called.
            if (forgotPasswordResponse == null) {
                Log.d("Forgot Password", "ERROR");
            }
            else {
                forgotPasswordListener.getForgotResponse(forgotPasswordResponse);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        forgotPasswordListener.onError(errorModel);
    }
}
