/*
 * Holds six independent status filter flags, each false until set; any combination may be true at
 * once, because nothing here makes them exclusive.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

public class FilterModel {

    /**
     * All flags start false, so a fresh instance has every status switched off.
     */
    private boolean accepted=false;
    private boolean pending=false;
    private boolean declined=false;
    private boolean notAnswered=false;
    private boolean ongoing=false;
    /**
     * answered and notAnswered are separate fields, so both can be true together.
     */
    private boolean answered=false;

    // Getter Methods

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isDeclined() {
        return declined;
    }

    public boolean isNotAnswered() {
        return notAnswered;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public boolean isAnswered() {
        return answered;
    }

    // Setter Methods

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setDeclined(boolean declined) {
        this.declined = declined;
    }

    public void setNotAnswered(boolean notAnswered) {
        this.notAnswered = notAnswered;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
