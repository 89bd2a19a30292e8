/*
 * Callback contract that adds three ticket results beside the inherited callbacks. getTicketData
 * and getPromptData both receive a Ticket, and getTickedIdAnswer receives a TicketAnswer.
 */
package com.welmerix.m.mobil_az.listener;

import com.welmerix.m.mobil_az.json.responsemodel.ticket.Ticket;
import com.welmerix.m.mobil_az.json.responsemodel.ticket.TicketAnswer;
import com.welmerix.m.mobil_az.listener.base.BaseServiceListener;

public interface TicketServiceListener<T> extends BaseServiceListener<T> {
    void getTicketData(Ticket data);
    void getTickedIdAnswer(TicketAnswer answer);
    void getPromptData(Ticket data);
}
