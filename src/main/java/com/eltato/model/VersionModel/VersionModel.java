/*
 * Holds a JSON reply with a status code, a message and a version number. Gson fills the fields
 * through their serialized names, and plain getters and setters expose them.
 */
package com.eltato.model.VersionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionModel {

    /**
     * Boxed Integer, so the field stays null when the JSON has no code key.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("version")
    private Integer version;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getVersion() {
        return version;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
