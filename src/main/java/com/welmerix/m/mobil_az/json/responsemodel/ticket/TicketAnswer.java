package com.welmerix.m.mobil_az.json.responsemodel.ticket;

/**
 * Reply to marking a ticket as read. No value of it is read, so it declares no fields and Gson
 * skips every key the server sends.
 */
public class TicketAnswer {
}
