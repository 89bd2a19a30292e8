/*
 * Parses ticket JSON with Gson: parseTicket yields a Ticket and parseTicketId yields a
 * TicketAnswer. Each method catches every exception and returns null.
 */
package com.welmerix.m.mobil_az.json.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.Ticket;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.TicketAnswer;

import java.lang.reflect.Type;

public class TicketModelParser {

    public Ticket parseTicket(String response) {
        Ticket data = null;

        try {
            Type type = new TypeToken<Ticket>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(response, type);

        } catch (Exception e) {
            Log.d("Ticket JSON", e.getMessage());

        }

        return data;
    }

    public TicketAnswer parseTicketId(String json) {
        TicketAnswer data = null;

        try {
            Type type = new TypeToken<TicketAnswer>() {
            }.getType();

            Gson gson = new Gson();
            data = gson.fromJson(json, type);

        } catch (Exception e) {
            // This tag is the same "Ticket JSON" that parseTicket uses, so a log line alone does
            // not show which of the two methods failed.
            Log.d("Ticket JSON", e.getMessage());

        }

        return data;
    }
}
