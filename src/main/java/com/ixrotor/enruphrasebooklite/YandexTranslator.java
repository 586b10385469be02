/*
 * Sends one text to the Yandex translate JSON API with Apache HttpClient and turns the reply into
 * one string. The direction is picked from the script of the input, and the reply's code field
 * decides between text and error. The results are kept in instance fields, so concurrent calls on
 * one instance would overwrite each other.
 */
package com.ixrotor.enruphrasebooklite;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONObject;

public class YandexTranslator {
String result;
String encodedQuery;
String languageCode;
	
/**
 * Returns the translated text, the numeric response code as a string when it is not 200, or "0"
 * if the request or parsing throws.
 */
public String translate(String query){
		// Cyrillic input is translated to English, anything else to Russian
		if(query.matches("^[А-Яа-яЁё0-9\\p{Punct} ]+$")) {languageCode = "en";}
		else {languageCode = "ru";}
		try{
			encodedQuery = URLEncoder.encode(query, "UTF-8");
		} catch (UnsupportedEncodingException e) {}
        // The base URL can be overridden by the "yandex.url" system property. The text and target
        // language travel as URL query parameters even though the request is a POST.
        String yandexUrl = System.getProperty("yandex.url", "https://translate.yandex.net") + "/api/v1.5/tr.json/translate?key=YOUR_YANDEX_API_KEY&text="
        		+encodedQuery+"&lang="+languageCode;
		DefaultHttpClient httpClient = new DefaultHttpClient(new BasicHttpParams());
		HttpPost httpPost = new HttpPost(yandexUrl);
		 httpPost.setHeader("Content-type", "application/json");
		 httpPost.setHeader("Accept-Charset", "utf-8");
		 InputStream inputStream = null;
         try {
	         HttpResponse response = httpClient.execute(httpPost);        
	         HttpEntity entity = response.getEntity();
	         inputStream = entity.getContent();
	         
	         // The response is read line by line with a newline added after each one, which the
	         // JSON parser ignores.
	         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"), 8);
	         StringBuilder sb = new StringBuilder();
	
	         String line = null;
	         while ((line = reader.readLine()) != null) {
	         sb.append(line + "\n");
	         }
	         String jsonString = sb.toString();
	         JSONObject jsonObject = new JSONObject(jsonString);
	         // The status is taken from the JSON body's code field, not from the HTTP status line.
	         int code = jsonObject.getInt("code");
	         if (code == 200) {
	             	// Strip the surrounding ["..."] of the text array
	             	result = jsonObject.getString("text");
             		// For example, a text array of ["Hello"] becomes "Hello".
             		result = result.substring(2, result.length()-2);
	         } else {
	             result = Integer.toString(code);
	         }
         } catch (Exception e) {
        	 // Any failure, whether network, parsing or a missing field, reduces to "0", which
        	 // TranslateTask reports with its default server message.
        	 result = "0";
       	  } finally {
      	        // The stream is closed on every path, and errors while closing are ignored so that
      	        // they cannot replace the result.
      	        try{if(inputStream != null)inputStream.close();} catch(Exception squish){}
       	  } return result;          
        } 
}
