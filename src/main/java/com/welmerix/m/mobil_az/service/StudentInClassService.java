/*
 * Reports that a student has opened a class session by POSTing student, token, session id and an
 * opened value as JSON. The reply is passed to a StudentInClassListener. sendStudentOpened builds
 * the pairs and sends them through a PostAsyncTask registered to this service, using the
 * student-in-class link. onPostCommit matches that link, parses the envelope's model into a
 * StudentInClassResponse and passes it to getData. Errors go to onError through setError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.StudentInClassModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.StudentInClassResponse;
import com.welmerix.m.mobil_az.json.sendmodel.StudentInClassSend;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.StudentInClassListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class StudentInClassService extends BasePostServiceListener<String> {

    private static final String NAME_OF_THE_CLASS = StudentInClassService.class.getSimpleName();

    /**
     * Held as StudentInClassListener so getData can be called; the base constructor gets the same
     * object.
     */
    private StudentInClassListener<String> studentInClassListener;

    public StudentInClassService(Context context, StudentInClassListener<String> studentInClassListener, String testUri) {
        super(context, studentInClassListener, testUri);
        this.studentInClassListener = studentInClassListener;
    }


    /**
     * The session id and opened value use the literal keys sessionid and opened rather than
     * GlobalDataForWS constants. Both are placed after student and token.
     */
    public void sendStudentOpened(StudentInClassSend studentInClassSend) {

        List<Pair<String, String>> sentAddNoteData=new ArrayList<Pair<String, String>>();
        sentAddNoteData.add(new Pair<String, String>(GlobalDataForWS.STUDENT.toString(), studentInClassSend.getStudent()));
        sentAddNoteData.add(new Pair<String, String>(GlobalDataForWS.TOKEN.toString(), studentInClassSend.getToken()));
        sentAddNoteData.add(new Pair<String, String>("sessionid", studentInClassSend.getSessionId()));
        sentAddNoteData.add(new Pair<String, String>("opened", studentInClassSend.getOpened()));

        String sentInfoJSON=JsonUtil.formattedData(sentAddNoteData);


        PostAsyncTask<String> asyncTask=new PostAsyncTask<String>(context,NAME_OF_THE_CLASS,sentInfoJSON);


        asyncTask.addServiceClientListener(this);


        String serviceURI=getServiceUri();


        Log.d("sendStudentOpenedSL ",         " send data to uri"+serviceURI);


        // getStudentInClass doubles as the method name that onPostCommit checks before parsing.
        asyncTask.execute(serviceURI,HttpLink.getStudentInClass());
    }

    /**
     * Only replies whose method name equals the student-in-class link, ignoring case, are handled;
     * others are dropped silently. A null envelope or a null parse result is logged, and getData
     * is not called.
     */
    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {
        Log.d("sendStudentOpenedSL "," ");
        String response=responseEventModel.getResponseData();

        if(responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getStudentInClass())){

            ServiceResponseModel sModel= JsonUtil.getServiceResponse(response);
            StudentInClassResponse studentInClassResponse=null;

            if(sModel!=null){
                studentInClassResponse=new StudentInClassModelParser().studentInClassResponse(sModel.getModel());
            }
            if (studentInClassResponse == null) {
                Log.d("sendStudentOpenedSL ", "ERROR");
            } else {
                studentInClassListener.getData(studentInClassResponse);
            }
        }
    }

    /**
     * Passes the error model straight to the listener.
     */
    @Override
    public void setError(ErrorModel errorModel) {
        studentInClassListener.onError(errorModel);
    }
}
