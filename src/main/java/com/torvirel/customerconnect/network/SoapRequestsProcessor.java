/*
 * Keeps one shared instance and builds a blocking SOAP-over-HTTP POST to the server URL from
 * Constants. Static header and footer strings wrap a body in a SOAP envelope and, for login calls,
 * in a nested strUID element. getResponse sends the finished XML and returns the body only on HTTP
 * 200. Because getResponse blocks on network I/O, it must run off the UI thread.
 */
package com.torvirel.customerconnect.network;

import android.content.Context;

import com.torvirel.customerconnect.constants.Constants;
import com.torvirel.customerconnect.custom.ServerNotRespondingException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class SoapRequestsProcessor
{
  private static final String TAG = "SOAPRequest";
  private static SoapRequestsProcessor soapRequests = null;
  /**
   * Opens the Envelope, with its namespace declarations, and the Body; a full request is this
   * string, then the body content, then soapMsgFooter.
   */
  private static final String soapMsgHeader = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"" +
		  " xmlns:ns0=\"http://tempuri.org/service.TractorEnquiryImpl\"" +
		  " xmlns:q0=\"http://tractortracking.service.example/\"" +
		  " xmlns:q1=\"http://schemas.xmlsoap.org/soap/encoding/\"" +
		  " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"" +
		  " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
		  " <soapenv:Body>";

  /**
   * Opening tags of a nested strUID pair placed around a user id and closed by soapMsgLoginFooter.
   */
  private static final String soapMsgLoginHeader = "<strUID soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"q0:HeaderTypeTOReplace\"><strUID xsi:type=\"xsd:string\">";
  private static final String soapMsgLoginFooter = "</strUID></strUID>";

  private static final String soapMsgFooter = "</soapenv:Body></soapenv:Envelope>";
  /**
   * This field is static, so the context given at the first getInstance call stays referenced for
   * as long as the class is loaded.
   */
  private static Context appContext;
  private static final int SUCESS_CODE = 200;

  private SoapRequestsProcessor(Context context)
  {
    appContext = context;
  }

  /**
   * Creates the instance lazily under synchronization; later calls ignore their context argument
   * and return the first instance.
   */
  public static synchronized SoapRequestsProcessor getInstance(Context context)
  {
    if (soapRequests == null) {
      soapRequests = new SoapRequestsProcessor(context);
    }

    return soapRequests;
  }

  private String getResponse(String SOAPRequestXML) throws UnsupportedEncodingException, IOException, ClientProtocolException, ConnectTimeoutException, ServerNotRespondingException
  {
	  String response = null;
    System.out.println("Request to send ::" + SOAPRequestXML);
    HttpParams httpParams = new BasicHttpParams();
    // Waits up to 90 seconds each for a pooled connection, for connecting and between reads.
    ConnManagerParams.setTimeout(httpParams, 90000L);
    HttpConnectionParams.setConnectionTimeout(httpParams, 90000);
    HttpConnectionParams.setSoTimeout(httpParams, 90000);

    HttpClient httpclient = new DefaultHttpClient(httpParams);
    HttpPost httppost = new HttpPost(Constants.SERVER_URL);

    StringEntity se = new StringEntity(SOAPRequestXML, "UTF-8");  
    se.setContentType("text/xml");  
    httppost.setHeader("Content-Type","text/xml;charset=UTF-8");
    httppost.setEntity(se); 
    HttpResponse httpResponse = null;
    
    httpResponse = httpclient.execute(httppost); 
    
    int code = httpResponse.getStatusLine().getStatusCode();
    // Any other status returns null instead of throwing, so callers must check for null, while
    // network errors still propagate as exceptions.
    if (code == SUCESS_CODE) {
      response =  EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
    }
    return response;
  }

}
