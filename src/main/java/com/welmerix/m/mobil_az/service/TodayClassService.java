/*
 * Loads a student's daily class data from a web service and hands it to a
 * TodayClassServiceListener. Both send methods turn token, student and one extra value (app
 * version or date) into JSON through JsonUtil and run a new PostAsyncTask against a different
 * HttpLink endpoint. onPostCommit parses either reply into the same LoginWithToken type with
 * LoginModelParser. Only the callback differs: getLoginData for the first endpoint,
 * getNextBackData for the date one.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.LoginModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.login.LoginWithToken;
import com.welmerix.m.mobil_az.json.sendmodel.login.UserLogin;
import com.welmerix.m.mobil_az.json.sendmodel.today.NextBackData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TodayClassServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class TodayClassService extends BasePostServiceListener<String>{

    private static final String NAME_OF_THE_CLASS = TodayClassService.class.getSimpleName();
    /**
     * Kept with its specific type because the two result callbacks are called on
     * TodayClassServiceListener; the same object is also given to the superclass.
     */
    private TodayClassServiceListener<String> todayClassServiceListener;


    public TodayClassService(Context context, TodayClassServiceListener<String> todayClassServiceListener, String nameOfTheClass) {
        super(context, todayClassServiceListener, nameOfTheClass);
        this.todayClassServiceListener=todayClassServiceListener;
    }

    /**
     * Posts token, student and app version to the today-class endpoint; the parsed reply arrives
     * through getLoginData.
     */
    public void sendLoginData(UserLogin userLogin){
        List<Pair<String, String>> loginPair = new ArrayList<Pair<String, String>>();

        String todayClassModel;
        loginPair.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), userLogin.getToken()));
        loginPair.add(new Pair<>(GlobalDataForWS.STUDENT.toString(),userLogin.getStudent()));
        loginPair.add(new Pair<>(GlobalDataForWS.APP_VERSION.toString(), userLogin.getAppVersion()));
        todayClassModel = JsonUtil.formattedData(loginPair);

        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,todayClassModel);
        // Registers this service with the task so that its outcome can reach onPostCommit or
        // setError.
        task.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("TodaySL ", " send data to uri" + serviceUri);
        task.execute(serviceUri, HttpLink.getTodayClassLinkV2());
    }

    /**
     * Requests class data for the given date; the reply arrives through getNextBackData rather
     * than getLoginData.
     */
    public void nextBackData(NextBackData nextBackData){
        List<Pair<String, String>> nextBackPair = new ArrayList<Pair<String, String>>();

        String nextBackModel;
        nextBackPair.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), nextBackData.getToken()));
        nextBackPair.add(new Pair<>(GlobalDataForWS.STUDENT.toString(),nextBackData.getStudent()));
        nextBackPair.add(new Pair<>(GlobalDataForWS.DATE.toString(), nextBackData.getDate()));
        nextBackModel = JsonUtil.formattedData(nextBackPair);

        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,nextBackModel);
        task.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("TodaySL ", " send data to uri" + serviceUri);
        task.execute(serviceUri, HttpLink.getTodayClassLinkDate());
    }



    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {

        Log.d("TodaySL ", " sonposscommit");
        String ret;
        ret = responseEventModel.getResponseData();

        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTodayClassLinkV2())) {
            Log.d("TodaySL ", " method name is correct second");


            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(ret);

            LoginWithToken loginWithToken = null;

            if (serviceResponseModel != null){
                // Both branches use the same parser, so a change to the LoginWithToken layout
                // affects the initial load and date navigation together.
                loginWithToken = new LoginModelParser().parseLoginData(serviceResponseModel.getModel());
            }

            // A null covers both an envelope that failed to unwrap and a failed parse; only a log
            // line results, and no callback is made, not even onError.
            if (loginWithToken == null) {
                Log.d("login model ", "ERROR");

            } else {

                todayClassServiceListener.getLoginData(loginWithToken);
            }

        } else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTodayClassLinkDate())) {
            Log.d("TodaySL ", " method name is correct second");
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(ret);

            LoginWithToken loginWithToken = null;

            if (serviceResponseModel != null){
                loginWithToken = new LoginModelParser().parseLoginData(serviceResponseModel.getModel());
            }
            if (loginWithToken == null) {
                Log.d("login model ", "ERROR");
            } else {
                todayClassServiceListener.getNextBackData(loginWithToken);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        Log.d("Service onError ", "ON ERROR ");
        todayClassServiceListener.onError(errorModel);
    }
}
