/*
 * Holds one listing entry from the "data" array of ProductListResponceModel, with every JSON key
 * kept as a String. It implements Serializable so a whole entry can be written through Java
 * serialization. Every field is a String, which is itself serializable, so nothing extra is
 * needed. Gson leaves any key missing from the JSON as null.
 */
package com.eltato.model.ProductListModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class. Adding,
 * removing or retyping a field changes it, and bytes written with the old shape no longer read
 * back.
 */
public class ProductListModel implements Serializable {
	@Expose
	@SerializedName("address")
	private String address;
	@Expose
	@SerializedName("cdesignation")
	private String cdesignation;
	@Expose
	@SerializedName("qimage")
	private String qimage;
	@Expose
	@SerializedName("company")
	private String company;
	/**
	 * A String even though the key reads like a flag. Gson keeps a JSON number or string as its
	 * text ("1" stays "1") and turns a JSON boolean into "true" or "false", so compare it as text.
	 */
	@Expose
	@SerializedName("is_call")
	private String isCall;
	@Expose
	@SerializedName("business_type")
	private String businessType;
	/**
	 * The five bdeal fields are independent keys, bdeal1 to bdeal5, with no list behind them; a
	 * sixth value would need its own field, key and accessors.
	 */
	@Expose
	@SerializedName("bdeal5")
	private String bdeal5;
	@Expose
	@SerializedName("cperson")
	private String cperson;
	@Expose
	@SerializedName("bdeal3")
	private String bdeal3;
	@Expose
	@SerializedName("bdeal4")
	private String bdeal4;
	@Expose
	@SerializedName("cprofile")
	private String cprofile;
	@Expose
	@SerializedName("bstype")
	private String bstype;
	@Expose
	@SerializedName("bdeal2")
	private String bdeal2;
	@Expose
	@SerializedName("city")
	private String city;
	@Expose
	@SerializedName("bcategory")
	private String bcategory;
	@Expose
	@SerializedName("bdeal1")
	private String bdeal1;
	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("business_dealing")
	private String businessDealing;
	@Expose
	@SerializedName("name")
	private String name;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCdesignation() {
		return cdesignation;
	}
	public void setCdesignation(String cdesignation) {
		this.cdesignation = cdesignation;
	}
	public String getQimage() {
		return qimage;
	}
	public void setQimage(String qimage) {
		this.qimage = qimage;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getIsCall() {
		return isCall;
	}
	public void setIsCall(String isCall) {
		this.isCall = isCall;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getBdeal5() {
		return bdeal5;
	}
	public void setBdeal5(String bdeal5) {
		this.bdeal5 = bdeal5;
	}
	public String getCperson() {
		return cperson;
	}
	public void setCperson(String cperson) {
		this.cperson = cperson;
	}
	public String getBdeal3() {
		return bdeal3;
	}
	public void setBdeal3(String bdeal3) {
		this.bdeal3 = bdeal3;
	}
	public String getBdeal4() {
		return bdeal4;
	}
	public void setBdeal4(String bdeal4) {
		this.bdeal4 = bdeal4;
	}
	public String getCprofile() {
		return cprofile;
	}
	public void setCprofile(String cprofile) {
		this.cprofile = cprofile;
	}
	public String getBstype() {
		return bstype;
	}
	public void setBstype(String bstype) {
		this.bstype = bstype;
	}
	public String getBdeal2() {
		return bdeal2;
	}
	public void setBdeal2(String bdeal2) {
		this.bdeal2 = bdeal2;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getBcategory() {
		return bcategory;
	}
	public void setBcategory(String bcategory) {
		this.bcategory = bcategory;
	}
	public String getBdeal1() {
		return bdeal1;
	}
	public void setBdeal1(String bdeal1) {
		this.bdeal1 = bdeal1;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBusinessDealing() {
		return businessDealing;
	}
	public void setBusinessDealing(String businessDealing) {
		this.businessDealing = businessDealing;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}
