package com.eltato.model.city;

import java.util.List;

import k3.a_2;
import k3.c_2;

/**
 * Holder for a response with a status code, a message and a list of CityModel entries.
 */
public class CityResponceModel {

    @a_2
    @c_2("code")
    private Integer code;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("data")
    private List<CityModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<CityModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<CityModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
