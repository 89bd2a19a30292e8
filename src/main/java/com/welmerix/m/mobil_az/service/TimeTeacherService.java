/*
 * Fetches teacher lists and teacher bookings for a student from a web service and passes the
 * parsed results to a TeacherTimeServiceListener. The three send methods build key/value pairs
 * that always start with student and token. Each turns them into JSON through JsonUtil and starts
 * a new PostAsyncTask for the service URI and one HttpLink endpoint. onPostCommit matches the
 * reply's method name against those same links to choose a TeacherTimeModelParser method and a
 * listener callback. setError forwards failures to the listener's onError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.TeacherTimeModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.change.SelectedTeacherInfo;
import com.welmerix.m.mobil_az.json.responsemodel.change.TeacherListInfo;
import com.welmerix.m.mobil_az.json.sendmodel.change.SelectedTeacher;
import com.welmerix.m.mobil_az.json.sendmodel.change.TeacherData;
import com.welmerix.m.mobil_az.json.sendmodel.change.TeacherTimeData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TeacherTimeServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class TimeTeacherService extends BasePostServiceListener<String> {

    /**
     * Tag handed to each PostAsyncTask; the constructor's nameOfTheClass argument is only passed
     * to the superclass.
     */
    private static final String NAME_OF_THE_CLASS = TimeTeacherService.class.getSimpleName();


    /**
     * Holds the teacher-time listener given to the constructor; it is the only target for results
     * and errors in this class.
     */
    private TeacherTimeServiceListener<String> settingsServiceListener;


    public TimeTeacherService(Context context, TeacherTimeServiceListener<String> listener, String nameOfTheClass) {
        super(context, listener, nameOfTheClass);
        this.settingsServiceListener=listener;
    }

    /**
     * Asks for every teacher available to the student; a parsed TeacherListInfo arrives through
     * getAllTeachers.
     */
    public void sendForAllTeacherList(TeacherData teacherData){
        List<Pair<String, String>> data = new ArrayList<Pair<String, String>>();
        String model;

        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), teacherData.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(),teacherData.getToken()));

        model = JsonUtil.formattedData(data);

        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,model);
        // Registers this service with the task so that its outcome can reach onPostCommit or
        // setError.
        task.addServiceClientListener(this);

        String serviceUri = getServiceUri();

        Log.d("TeachersSL ", " send data to uri" + serviceUri);

        task.execute(serviceUri, HttpLink.getTeachersLink());
    }


    /**
     * Narrows the teacher list to a time window and one teacher id. The reply is parsed with
     * parseTeacherWithTimes into the same TeacherListInfo type as the full list, and is told apart
     * only by arriving through getTeacherByTimes.
     */
    public void sendForTeacherWithTimes(TeacherTimeData teacherTimeData){

        List<Pair<String, String>>dataTime = new ArrayList<Pair<String, String>>();
        String timeModel;

        dataTime.add(new Pair<>(GlobalDataForWS.STUDENT.toString(),teacherTimeData.getStudent()));
        dataTime.add(new Pair<>(GlobalDataForWS.TOKEN.toString(),teacherTimeData.getToken()));
        dataTime.add(new Pair<>(GlobalDataForWS.STARTING_HOUR.toString(),teacherTimeData.getStartingHour()));
        dataTime.add(new Pair<>(GlobalDataForWS.FINISHING_HOUR.toString(), teacherTimeData.getFinishingHour()));
        dataTime.add(new Pair<>(GlobalDataForWS.TEACHER_ID.toString(),teacherTimeData.getTeacherId()));

        timeModel = JsonUtil.formattedData(dataTime);
        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,timeModel);
        task.addServiceClientListener(this);

        String serviceUri = getServiceUri();

        Log.d("TeachersSL ", " send data to uri" + serviceUri);

        task.execute(serviceUri, HttpLink.getTeacherTimeLink());

    }

    /**
     * Picks one time slot with one teacher; the reply becomes a SelectedTeacherInfo delivered
     * through getSelectedTeacherInfo.
     */
    public void sendSelectedTeacher(SelectedTeacher selectedTeacher){
        List<Pair<String, String>>dataTime = new ArrayList<Pair<String, String>>();
        String selectedModel;

        dataTime.add(new Pair<>(GlobalDataForWS.STUDENT.toString(),selectedTeacher.getStudent()));
        dataTime.add(new Pair<>(GlobalDataForWS.TOKEN.toString(),selectedTeacher.getToken()));
        dataTime.add(new Pair<>(GlobalDataForWS.TIME.toString(),selectedTeacher.getTime()));
        dataTime.add(new Pair<>(GlobalDataForWS.TEACHER_ID.toString(), selectedTeacher.getTeacherId()));

        selectedModel = JsonUtil.formattedData(dataTime);
        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,selectedModel);
        task.addServiceClientListener(this);

        String serviceUri = getServiceUri();

        Log.d("TeachersSL ", " send data to uri" + serviceUri);

        // The endpoint link passed here is the value onPostCommit compares against to route the
        // reply.
        task.execute(serviceUri, HttpLink.getTeacherSelectedLink());
    }



    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {

        Log.d("Teachers SL ", "settings service is taking response");
        String returnStr=responseEventModel.getResponseData();

        // Created per reply; every branch uses this one instance.
        TeacherTimeModelParser teacherTimeModelParser = new TeacherTimeModelParser();

        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTeachersLink())){
            Log.d("Teachers SL ", " method name is correct" + responseEventModel.getMethodName());

            TeacherListInfo teacherListInfo = null;
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(returnStr);
            if (serviceResponseModel!=null){
                teacherListInfo = teacherTimeModelParser.parseAllTeachers(serviceResponseModel.getModel());
            }

            // A null here covers both a reply that JsonUtil could not unwrap and one the parser
            // rejected; either way only a log line is written and the listener hears nothing.
            if (teacherListInfo ==null){
                Log.d("Teacher SL Model ", "ERROR");
            }else {
                settingsServiceListener.getAllTeachers(teacherListInfo);
            }

        }else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTeacherTimeLink())) {
            // This branch logs at verbose level, unlike the debug level used by the other two.
            Log.v("Teachers SL ", " method name is correct" + responseEventModel.getMethodName());

            TeacherListInfo selectedTeacherList = null;

            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(returnStr);
            if (serviceResponseModel != null) {
                selectedTeacherList = teacherTimeModelParser.parseTeacherWithTimes(serviceResponseModel.getModel());
            }

            if (selectedTeacherList == null) {
                Log.v("Teacher SL Location", "ERROR");
            } else {
                settingsServiceListener.getTeacherByTimes(selectedTeacherList);
            }

        }else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getTeacherSelectedLink()) ){
            Log.d("Teachers SL ", " method name is correct" + responseEventModel.getMethodName());

            SelectedTeacherInfo selectedTeacherInfo = null;

            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(returnStr);
            if (serviceResponseModel != null) {
                selectedTeacherInfo = teacherTimeModelParser.parseSelectedTeacherInfo(serviceResponseModel.getModel());
            }

            if (selectedTeacherInfo == null) {
                Log.d("Teacher SL Location", "ERROR");
            } else {
                settingsServiceListener.getSelectedTeacherInfo(selectedTeacherInfo);
            }

        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        Log.d("Service onError ", "ON ERROR ");
        settingsServiceListener.onError(errorModel);
    }
}
