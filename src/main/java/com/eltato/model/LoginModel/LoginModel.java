/*
 * Holds the login record that Gson fills from a JSON object, one String field per key named in
 * each @SerializedName; a key missing from the JSON leaves its field null. LoginResponceModel
 * carries it as its data member.
 */
package com.eltato.model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

@Expose
@SerializedName("otp")
private String otp;
@Expose
@SerializedName("email")
private String email;
@Expose
@SerializedName("id")
private String id;
@Expose
@SerializedName("cmobile")
private String cmobile;
/**
 * Kept as a String, so Gson stores a numeric JSON status as its text.
 */
@Expose
@SerializedName("status")
private String status;

public String getOtp() {
return otp;
}

public void setOtp(String otp) {
this.otp = otp;
}

public String getEmail() {
return email;
}

public void setEmail(String email) {
this.email = email;
}

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getCmobile() {
return cmobile;
}

public void setCmobile(String cmobile) {
this.cmobile = cmobile;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

}
