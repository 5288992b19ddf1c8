/*
 * An unchecked camera error carrying a type, an optional follow-up action, the old and failed
 * values, and a map of the same details for reporting. The full constructor fills both the fields
 * and the map, and putParameter adds more entries. The type-only constructor leaves the map empty
 * and the message null.
 */
package com.otaliastudios.cameraview;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SVRException extends RuntimeException implements Serializable {

    /**
     * Values for the type field.
     */
    public static final String TYPE_COULD_NOT_CONNECT_CAMERA = "TYPE_COULD_NOT_CONNECT_CAMERA" ;
    public static final String TYPE_CAMERA_INTERNAL_ERROR = "TYPE_CAMERA_INTERNAL_ERROR";

    /**
     * Values for action, which starts empty and is set with setAction after construction.
     */
    public static final String ACTION_RESTART_CAMERA = "ACTION_RESTART_CAMERA";
    public static final String ACTION_RESET_OLD_PARAM = "ACTION_RESET_OLD_PARAM";

    private String action = "";
    private String type = "";
    private String oldValue = "";
    private String failedValue = "";

    /**
     * getParameters returns this same map, so any change a caller makes to it shows in the
     * exception.
     */
    private Map<String, String> parameters = new HashMap<>();

    private String message;

    public SVRException(String type){
        this.type = type;
    }
    /**
     * Sets type, oldValue and failedValue to empty strings.
     */
    SVRException(Throwable throwable, String message) {
        this(throwable, message, "", "", "");

    }

    /**
     * The message is kept in its own field because getMessage is overridden; otherwise the
     * superclass would report the cause's text.
     */
    SVRException(Throwable throwable, String message, String type, String oldValue, String failedValue) {
        super(throwable);
        this.type = type;
        this.oldValue = oldValue;
        this.message = message;
        this.failedValue = failedValue;

        parameters.put("message", message);
        parameters.put("type", type);
        parameters.put("oldValue", oldValue);
        parameters.put("failedValue", failedValue);
    }

    public String getType(){
        return type;
    }

    public String getOldValue(){
        return oldValue;
    }

    public String getFailedValue(){
        return failedValue;
    }

    public void putParameter(String key, String value){
        parameters.put(key, value);

    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Map<String, String> getParameters(){
        return parameters;
    }
}
