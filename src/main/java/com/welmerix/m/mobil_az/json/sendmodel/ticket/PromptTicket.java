/*
 * Holds student, token, prompt and department strings and is tagged with PostMarker. Each setter
 * assigns its field and returns this, so the object can be filled in one chain, and a getter
 * yields null until its setter has run.
 */
package com.welmerix.m.mobil_az.json.sendmodel.ticket;

import com.welmerix.m.mobil_az.json.sendmodel.PostMarker;

public class PromptTicket implements PostMarker {

    private String student;
    private String token;
    /**
     * prompt and department are stored exactly as passed, with no length, emptiness or null check.
     */
    private String prompt;
    private String department;

    public String getStudent() {
        return student;
    }

    public PromptTicket setStudent(String student) {
        this.student = student;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PromptTicket setToken(String token) {
        this.token = token;
        return this;
    }

    public String getPrompt() {
        return prompt;
    }

    public PromptTicket setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public PromptTicket setDepartment(String department) {
        this.department = department;
        return this;
    }

}
