/*
 * Handles three requests about missed lessons: fetching a student's missed data, searching by
 * teacher and a starting and finishing hour, and booking an appointment. Each send method builds
 * its own list of key-value pairs, turns it into a string with JsonUtil and posts it with a fresh
 * PostAsyncTask to a distinct link, registering this object for the reply. Every reply comes back
 * through the one onPostCommit. It tells replies apart only by comparing the event's method name
 * with the three links, parses the matching model with MissedCallParser and calls the listener
 * method for that kind. Because each call builds its own task and pairs, several requests can be
 * started one after another on one instance.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.MissedCallParser;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedAppointResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedResponse;
import com.welmerix.m.mobil_az.json.responsemodel.missed.MissedSearchResponse;
import com.welmerix.m.mobil_az.json.sendmodel.change.TeacherTimeData;
import com.welmerix.m.mobil_az.json.sendmodel.missed.Appoint;
import com.welmerix.m.mobil_az.json.sendmodel.missed.MissedCallData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.MissedServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class MissedService extends BasePostServiceListener<String> {

    private static final String NAME_OF_THE_CLASS = MissedService.class.getSimpleName();
    /**
     * A typed listener with one callback per reply kind, plus onError.
     */
    private MissedServiceListener<String> missedServiceListener;

    public MissedService(Context context, MissedServiceListener<String> listener, String serviceUri) {
        super(context, listener, serviceUri);
        this.missedServiceListener = listener;
    }

    /**
     * Sends only the student and token. The reply is matched by the missed-call link.
     */
    public void sendForMissedData(MissedCallData missedCallData) {
        List<Pair<String, String>> data = new ArrayList<>();
        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), missedCallData.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), missedCallData.getToken()));
        String json = JsonUtil.formattedData(data);

        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("MissedSL ", " send data to uri" + serviceUri);
        async.execute(serviceUri, HttpLink.getMissedCallLink());
    }

    /**
     * Takes its input from a TeacherTimeData send model and adds five pairs, in this order:
     * student, token, starting hour, finishing hour and teacher id.
     */
    public void sendSearch(TeacherTimeData teacherTimeData) {
        List<Pair<String, String>> data = new ArrayList<>();
        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), teacherTimeData.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), teacherTimeData.getToken()));
        data.add(new Pair<>(GlobalDataForWS.STARTING_HOUR.toString(), teacherTimeData.getStartingHour()));
        data.add(new Pair<>(GlobalDataForWS.FINISHING_HOUR.toString(), teacherTimeData.getFinishingHour()));
        data.add(new Pair<>(GlobalDataForWS.TEACHER_ID.toString(), teacherTimeData.getTeacherId()));

        String json = JsonUtil.formattedData(data);

        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("MissedSL search ", " send data to uri" + serviceUri);
        async.execute(serviceUri, HttpLink.getMissedCallSearchLink());
    }

    /**
     * Booking needs the teacher id, a time and a lesson date in addition to the student and token.
     * Replies are matched by the appoint link.
     */
    public void sendAppoint(Appoint appoint) {
        List<Pair<String, String>> data = new ArrayList<>();
        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), appoint.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), appoint.getToken()));
        data.add(new Pair<>(GlobalDataForWS.TEACHER_ID.toString(), appoint.getTeacherId()));
        data.add(new Pair<>(GlobalDataForWS.TIME.toString(), appoint.getTime()));
        data.add(new Pair<>(GlobalDataForWS.LESSON_DATE.toString(), appoint.getLessonDate()));
        String json = JsonUtil.formattedData(data);

        PostAsyncTask async = new PostAsyncTask<>(context, NAME_OF_THE_CLASS, json);
        async.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("MissedSL search ", " send data to uri" + serviceUri);
        async.execute(serviceUri, HttpLink.getMissedCallAppointLink());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("Missed SL ", "settings service is taking response");
        String result = responseEventModel.getResponseData();
        // Logs the whole raw reply before any parsing, whichever of the three requests it belongs
        // to.
        Log.d("Missed SL result ", " "+result);
        // All three result holders start null, and at most one is filled per call: the one whose
        // branch matches.
        MissedResponse missedResponse = null;
        MissedSearchResponse missedSearchResponse = null;
        MissedAppointResponse missedAppointResponse = null;
        // Branches are tested in order, and the first link that matches, ignoring case, wins. A
        // method name matching none of the three is dropped without any callback. For example, a
        // reply tagged with the search link fails this test and is then parsed by parseSearch in
        // the next branch.
        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getMissedCallLink())) {
            Log.d("MissedSL ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel modelResponse = JsonUtil.getServiceResponse(result);
            if (modelResponse != null)
                missedResponse = new MissedCallParser().parseMissedCall(modelResponse.getModel());
            // A missing envelope or a failed parse ends in a log line only. The same holds in the
            // two branches below.
            if (missedResponse == null) {
                Log.d("MissedSL Model ", "ERROR");
            }
            else {
                missedServiceListener.getMissedDataResponse(missedResponse);
            }
        }
        else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getMissedCallSearchLink())){
            Log.d("MissedSL  search ", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel modelResponse = JsonUtil.getServiceResponse(result);
            if (modelResponse != null)
                missedSearchResponse = new MissedCallParser().parseSearch(modelResponse.getModel());
            if (missedSearchResponse == null) {
                Log.d("MissedSL search Model ", "ERROR");
            }
            else {
                missedServiceListener.getMissedSearchResponse(missedSearchResponse);
            }
        }
        else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getMissedCallAppointLink())) {
            Log.d("MissedSL appoint", " method name is correct" + responseEventModel.getMethodName());
            ServiceResponseModel modelResponse = JsonUtil.getServiceResponse(result);
            if (modelResponse != null)
                missedAppointResponse = new MissedCallParser().parseAppoint(modelResponse.getModel());
            if (missedAppointResponse == null) {
                Log.d("MissedSL appoint Model ", "ERROR");
            } else {
                missedServiceListener.getMissedAppointResponse(missedAppointResponse);
            }
        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        // setError receives no method name, so this call alone does not tell the listener which of
        // the three requests failed.
        missedServiceListener.onError(errorModel);
    }
}
