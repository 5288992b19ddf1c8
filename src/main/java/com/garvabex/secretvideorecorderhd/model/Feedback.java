/*
 * Plain data holder pairing a feedback subject with its message; the no-argument constructor
 * leaves both fields null.
 */
package com.garvabex.secretvideorecorderhd.model;

import unnamed.DataModel;

@DataModel
public class Feedback {
    public String subject;
    public String message;

    public Feedback(){

    }

    public Feedback(String subject, String message) {
        this.message = message;
        this.subject = subject;
    }
}
