/*
 * Posts a word and a target language to the translate web-service method and delivers the parsed
 * TranslationResponse to a TranslationServiceListener. sendWordAndLanguageData turns the two
 * fields into a JSON object such as { "word" : "book" , "language" : "tr" }. It then starts a new
 * PostAsyncTask with this object as its listener and tags the request with the translate method
 * name. The task later calls onPostCommit, which accepts only replies carrying that name,
 * normalises the body through JsonUtil.getServiceResponse and parses it. Errors arrive at setError
 * instead and are forwarded to the listener's onError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.TranslationModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.TranslationResponse;
import com.welmerix.m.mobil_az.json.sendmodel.TranslationModel;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TranslationServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class TranslationService extends BasePostServiceListener<String>{

    private static final String LOG_TAG = "TranslationService";

    private static final String NAME_OF_THE_CLASS = TranslationService.class.getSimpleName();

    /**
     * The same object passed to the base constructor, kept with its TranslationServiceListener
     * type so that getResponse can be called on it.
     */
    private TranslationServiceListener<String> translationServiceListener;

    public TranslationService(Context context, TranslationServiceListener<String> translationServiceListener,
                              String url) {
        super(context, translationServiceListener, url);
        this.translationServiceListener = translationServiceListener;
    }

    public void sendWordAndLanguageData(TranslationModel translationModel) {

        List<Pair<String, String>> translationData = new ArrayList<>();

        translationData.add(new Pair<>("word", translationModel.getWord()));
        translationData.add(new Pair<>("language", translationModel.getLanguage()));

        String data = JsonUtil.formattedData(translationData);

        Log.v(LOG_TAG,data);

        PostAsyncTask postAsyncTask = new PostAsyncTask(context, NAME_OF_THE_CLASS, data);

        // Registering before execute routes the finished request back to onPostCommit and setError
        // on this instance.
        postAsyncTask.addServiceClientListener(this);

        String uri = this.getServiceUri();

        Log.v(NAME_OF_THE_CLASS," sends data to uri" + uri);

        String methodName = HttpLink.getTranslateName();
        // The name passed here is the tag that onPostCommit later compares against, ignoring case.
        postAsyncTask.execute(uri, methodName);
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {

        Log.d(NAME_OF_THE_CLASS,"is taking response");
        TranslationResponse translationResponse = null;
        String resp = responseEventModel.getResponseData();
        // Writes the whole raw reply body to the log at error level.
        Log.e(NAME_OF_THE_CLASS,"is taking response" + resp);
        String methodName = responseEventModel.getMethodName();

        if (methodName.equalsIgnoreCase(HttpLink.getTranslateName())) {

            Log.d(NAME_OF_THE_CLASS,"method name is correct" + methodName);

            // getServiceResponse re-serialises the parsed JSON as compact text, and the parser
            // then reads that text.
            ServiceResponseModel result = JsonUtil.getServiceResponse(resp);

            if (result != null) {
                translationResponse = new TranslationModelParser().translationResponse(result.getModel());
            }

            // A reply that the parser can't read is only logged, as in the other services.
            if (translationResponse == null) {
                Log.e(NAME_OF_THE_CLASS,"onPostCommit form response ERROR");
            } else {
                translationServiceListener.getResponse(translationResponse);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        translationServiceListener.onError(errorModel);
    }
}
