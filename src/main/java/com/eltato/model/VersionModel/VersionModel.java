package com.eltato.model.VersionModel;

import k3.a_2;
import k3.c_2;

/**
 * Plain holder for a response with a status code, a message and a version number. Every field is
 * null until its setter runs.
 */
public class VersionModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("version")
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
