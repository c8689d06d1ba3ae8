/*
 * Fetches the orders a coach can grab and lists them. It posts the logged-in coach's CoachID, with
 * JMC, Lon and Lat all 0, to ListGrabTraining.ashx, and when the reply's Code is "0" it parses the
 * Response array with fastjson into QiaDan_R items shown through a new QiaDanAdapter. Any other
 * Code shows the reply's Msg in a toast. Tapping a row opens QiaDanItemActivity for that row's
 * item.
 */
package com.zennerel.ejj.ac.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.activity.QiaDanItemActivity;
import com.zennerel.ejj.ac.adapter.QiaDanAdapter;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.model.QiaDan_R;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QiaDanFragment extends Fragment {

    /**
     * Set to an empty list here; the displayed rows come from the parsed list in onSuccess.
     */
    private List<QiaDan_R> datas;
    private String CoachID;
    private int JMC;
    private int Lat;
    private int Lon;
    private Context oThis;
    private MCoachInfo coachInfo;
    private ListView list;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list=(ListView)getActivity().findViewById(R.id.qiadan_list);
        datas=new ArrayList<QiaDan_R>();
        oThis = getActivity();
        coachInfo = Uhelpers.getUserInfo(oThis);
        CoachID = coachInfo.getCoachID();
        // These fields are zeroed, but the request below puts literal zeros, so changing the
        // fields alone does not change what is sent.
        JMC=0;
        Lon=0;
        Lat=0;
        RequestParams params = new RequestParams();
        params.put("CoachID", CoachID);
        System.out.println("@@@@@CoachID"+CoachID);
        params.put("JMC", 0);
        params.put("Lon", 0);
        params.put("Lat", 0);
        // The call is asynchronous, so the item click listener further down is attached before any
        // response fills the list.
        EjjRestClient.post("ListGrabTraining.ashx", params, new JsonHttpResponseHandler() {

        // Covers HTTP and parse failures reported by the handler; the list keeps whatever adapter
        // it had.
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            super.onFailure(statusCode, headers, responseString, throwable);
            Toast.makeText(oThis, "err", 1000).show();

        }

        public void onFinish() {
            super.onFinish();
            Log.e("msg", "请求完成！");
        }

        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                // Success needs Code to be exactly the string "0"; any other text, such as "1",
                // takes the Msg branch.
                if(response.getString("Code").compareTo("0") == 0){
                    JSONArray array = response.getJSONArray("Response");
                    List<QiaDan_R> q= JSON.parseArray(array.toString(), QiaDan_R.class);
                    // A fresh adapter per reply replaces the earlier rows instead of adding to
                    // them.
                    QiaDanAdapter adapter=new QiaDanAdapter(oThis,q);
                    list.setAdapter(adapter);
                }else{
                    // Msg must be a string, because the cast to CharSequence fails on any other
                    // JSON type.
                    Toast.makeText(oThis, (CharSequence) response.get("Msg"), 1000).show();
                }

            } catch (JSONException e) {
                // A missing Code, Response or Msg key lands here; the error is only printed and
                // the list stays as it was.
                e.printStackTrace();
            }
        }
    });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked order's OTCID tells the opened activity which order to show.
                startActivity(new Intent(getActivity(), QiaDanItemActivity.class)
                        .putExtra("OTCID", ((QiaDan_R) parent.getItemAtPosition(position)).getOTCID()));
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_qiadan_view, container, false);
    }
}
