/*
 * Holds a JSON reply with a status code, a message and a list of CityModel entries under "data".
 * Gson fills the fields through their serialized names, with plain getters and setters.
 */
package com.eltato.model.city;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityResponceModel {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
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
