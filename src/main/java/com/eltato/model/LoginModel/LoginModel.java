package com.eltato.model.LoginModel;

import k3.a_2;
import k3.c_2;

/**
 * No validation is done here; every field is a String that starts null, so each getter can return
 * null until its setter runs.
 */
public class LoginModel {

@a_2
@c_2("otp")
private String otp;
@a_2
@c_2("email")
private String email;
@a_2
@c_2("id")
private String id;
@a_2
@c_2("cmobile")
private String cmobile;
@a_2
@c_2("status")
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
