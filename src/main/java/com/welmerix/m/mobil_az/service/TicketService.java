/*
 * Sends ticket requests for a student to a web service and routes each reply to a typed listener.
 * Each of the three send methods packs the student and token, plus any request-specific fields,
 * into key/value pairs. It turns them into a JSON string with JsonUtil and runs a fresh
 * PostAsyncTask against the service URI and one HttpLink endpoint. Replies come back through
 * onPostCommit, which picks a parser and callback by comparing the reply's method name with those
 * same endpoint links. Failures reach setError and are forwarded to the listener's onError.
 */
package com.welmerix.m.mobil_az.service;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.welmerix.m.mobil_az.connection.PostAsyncTask;
import com.welmerix.m.mobil_az.error.ErrorModel;
import com.welmerix.m.mobil_az.json.parser.TicketModelParser;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.Ticket;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.TicketAnswer;
import com.welmerix.m.mobil_az.json.sendmodel.ticket.GetTicket;
import com.welmerix.m.mobil_az.json.sendmodel.ticket.PromptTicket;
import com.welmerix.m.mobil_az.json.sendmodel.ticket.TicketIdData;
import com.welmerix.m.mobil_az.link.HttpLink;
import com.welmerix.m.mobil_az.listener.TicketServiceListener;
import com.welmerix.m.mobil_az.listener.base.BasePostServiceListener;
import com.welmerix.m.mobil_az.listener.model.ResponseEventModel;
import com.welmerix.m.mobil_az.listener.model.ServiceResponseModel;
import com.welmerix.m.mobil_az.util.JsonUtil;
import com.welmerix.m.mobil_az.util.model.GlobalDataForWS;

import java.util.ArrayList;
import java.util.List;

public class TicketService extends BasePostServiceListener<String> {

    /**
     * Tag given to every PostAsyncTask this class starts; the nameOfTheClass constructor argument
     * goes only to the superclass.
     */
    private static final String NAME_OF_THE_CLASS = TicketService.class.getSimpleName();


    /**
     * The same object passed to super, kept here with its ticket-specific type so onPostCommit can
     * call getTicketData, getPromptData and getTickedIdAnswer.
     */
    private TicketServiceListener<String> ticketServiceListener;



    public TicketService(Context context, TicketServiceListener<String> listener, String nameOfTheClass) {
        super(context, listener, nameOfTheClass);
        this.ticketServiceListener=listener;
    }

    /**
     * Requests ticket data for the student; a Ticket is delivered through getTicketData only if
     * both the service envelope and the ticket parse succeed.
     */
    public void sendForTicketData(GetTicket getTicket){
        List<Pair<String,String>> data = new ArrayList<Pair<String, String>>();

        String json;
        data.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), getTicket.getStudent()));
        data.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), getTicket.getToken()));
        json= JsonUtil.formattedData(data);
        // A new task is built per call, so separate requests do not share a task; registering this
        // service lets the outcome reach onPostCommit or setError.
        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,json);
        task.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("SendSL location", " send data to uri" + serviceUri);
        // The second argument is the endpoint link that onPostCommit later matches against the
        // reply's method name to choose the parsing branch.
        task.execute(serviceUri, HttpLink.getSendDataLink());
    }


    /**
     * Sends a prompt text and a department for the student; the reply is parsed as a Ticket and
     * delivered through getPromptData.
     */
    public void sendPrompt(PromptTicket promptTicket){
        List<Pair<String, String>> promtp = new ArrayList<Pair<String, String>>();

        String json;

        promtp.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), promptTicket.getStudent()));
        promtp.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), promptTicket.getToken()));
        promtp.add(new Pair<>(GlobalDataForWS.PROMPT.toString(),promptTicket.getPrompt()));
        promtp.add(new Pair<>(GlobalDataForWS.DEPARTMENT.toString(), promptTicket.getDepartment()));

        json = JsonUtil.formattedData(promtp);
        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,json);
        task.addServiceClientListener(this);
        String serviceUri = getServiceUri();

        Log.d("SendSL prompt", " send data to uri" + serviceUri);

        task.execute(serviceUri, HttpLink.getSendPromptLink());

    }

    /**
     * Sends a single ticket id; the reply is parsed with parseTicketId into a TicketAnswer rather
     * than a Ticket.
     */
    public void sendTicketId(TicketIdData ticketIdData){
        List<Pair<String,String>> ticketId = new ArrayList<Pair<String, String>>();

        String json;
        ticketId.add(new Pair<>(GlobalDataForWS.STUDENT.toString(), ticketIdData.getStudent()));
        ticketId.add(new Pair<>(GlobalDataForWS.TOKEN.toString(), ticketIdData.getToken()));
        ticketId.add(new Pair<>(GlobalDataForWS.TICKET_ID.toString(),ticketIdData.getTicketId()));

        json= JsonUtil.formattedData(ticketId);
        PostAsyncTask task = new PostAsyncTask<>(context, NAME_OF_THE_CLASS,json);
        task.addServiceClientListener(this);
        String serviceUri = getServiceUri();
        Log.d("SendSL location", " send data to uri" + serviceUri);
        task.execute(serviceUri, HttpLink.getSendTicketIdLink());
    }

    @Override
    public void onPostCommit(ResponseEventModel<String> responseEventModel) {

        Log.d("SendSL ", "settings service is taking response");
        String returnStr = responseEventModel.getResponseData();


        // One parser instance serves whichever branch matches.
        TicketModelParser ticketModelParser = new TicketModelParser();

        if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSendDataLink())){
            Log.d("SendSL ", " method name is correct" + responseEventModel.getMethodName());
            Ticket ticket = null;
            // A null envelope leaves ticket null, so a malformed reply is only logged; in that
            // case the listener gets neither data nor onError.
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(returnStr);
            if (serviceResponseModel != null){
                ticket = ticketModelParser.parseTicket(serviceResponseModel.getModel());
            }

            if (ticket == null){
                Log.d("Ticket Model Get Data","ERROR");
            }else {
                ticketServiceListener.getTicketData(ticket);
            }
        }
        else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSendPromptLink())){
            Log.d("SendSL ", " method name is correct" + responseEventModel.getMethodName());
            Ticket ticket = null;
            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(returnStr);
            if (serviceResponseModel!=null){
                ticket=ticketModelParser.parseTicket(serviceResponseModel.getModel());
            }

            if (ticket==null){
                Log.d("Send Model Get Data", "ERROR");
            }else {
                ticketServiceListener.getPromptData(ticket);
            }
        }else if (responseEventModel.getMethodName().equalsIgnoreCase(HttpLink.getSendTicketIdLink())){
            Log.d("SendSL ", " method name is correct" + responseEventModel.getMethodName());

            TicketAnswer ticketAnswerInfo = null;

            ServiceResponseModel serviceResponseModel = JsonUtil.getServiceResponse(returnStr);
            if (serviceResponseModel != null) {
                ticketAnswerInfo = ticketModelParser.parseTicketId(serviceResponseModel.getModel());
            }

            if (ticketAnswerInfo == null) {
                Log.d("Send Model Get Data", "ERROR");
            } else {
                ticketServiceListener.getTickedIdAnswer(ticketAnswerInfo);
            }

        }
    }

    @Override
    public void setError(ErrorModel errorModel) {
        Log.d("Service onError ", "ON ERROR ");
        ticketServiceListener.onError(errorModel);
    }
}
