/*
 * Retrofit turns each method into a Call that the activities enqueue, so no request runs until
 * enqueue or execute. The four GET endpoints take no arguments. Every POST is form-encoded and
 * carries its own header map per call.
 */
package w3;

import com.eltato.model.BusinessModel.BusinessResponceModel;
import com.eltato.model.CategoryModel.CategoryResponceModel;
import com.eltato.model.CommanModel;
import com.eltato.model.CompanyModel.CompanyModel;
import com.eltato.model.CountryModel.CountryResponceModel;
import com.eltato.model.CustomeCareModel.CustomerCareResponceModel;
import com.eltato.model.LoginModel.LoginResponceModel;
import com.eltato.model.MyNotificationModel;
import com.eltato.model.PackageDetailsModel.PackageDetailsResponceModel;
import com.eltato.model.ProductListModel.ProductListResponceModel;
import com.eltato.model.RazerpayModel.RazerPayResponceModel;
import com.eltato.model.RegisterModel.RegisterResponceModel;
import com.eltato.model.UserDetailsModel.UserDetailsResponModel;
import com.eltato.model.city.CityResponceModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The app's server calls. Request maps go as form fields, header maps as request headers.
 */
public interface ApiService {

    /**
     * Paths are relative, so each resolves against ApiClient.BASE_URL; a leading slash would
     * instead replace any path in the base.
     */
    @GET("categories")
    Call<CategoryResponceModel> getCategories();

    @FormUrlEncoded
    @POST("products")
    Call<ProductListResponceModel> getProducts(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The answer is CompanyModel itself, with code, message and contact data in one object.
     */
    @FormUrlEncoded
    @POST("company-contact")
    Call<CompanyModel> getCompanyDetails(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user-details")
    Call<UserDetailsResponModel> getUserDetails(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business-types")
    Call<BusinessResponceModel> getBusinessTypes(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET("cities")
    Call<CityResponceModel> getCities();

    @GET("customer-care")
    Call<CustomerCareResponceModel> getCustomerCare();

    /**
     * The answer carries total_page, so callers can page notifications the way SearchActivity
     * pages products.
     */
    @FormUrlEncoded
    @POST("notifications")
    Call<MyNotificationModel> getNotifications(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("package-details")
    Call<PackageDetailsResponceModel> getPackageDetails(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("create-order")
    Call<RazerPayResponceModel> createOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The answer is only the bare CommanModel, so success is read from code alone, with no data.
     */
    @FormUrlEncoded
    @POST("verify-payment")
    Call<CommanModel> verifyPayment(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * LoginActivity sends mobile, country_id, device_udid and device_token. A 200 answer carries
     * the code and the user data that are kept until verification.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponceModel> login(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Called with no header map, unlike login and register, which send the api_key header.
     */
    @GET("countries")
    Call<CountryResponceModel> getCountries();

    /**
     * Sends email, password, device_udid and device_token with the same header as login; on a 200
     * answer LoginActivity logs the user in directly.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponceModel> register(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
