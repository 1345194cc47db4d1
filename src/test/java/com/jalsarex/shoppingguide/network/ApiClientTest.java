package com.jalsarex.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsDetailAnswersTheIdAsked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("r", ApiParamUtils.encode("details/details-goods"));
        parameters.put("id", ApiParamUtils.encode("3005"));
        final ResponseGoodsDetail[] answer = new ResponseGoodsDetail[1];
        ApiClient.create("http://mapi.guide-api.example/")
                .getGoodsDetail(ApiParamUtils.buildParams(parameters, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> answer[0] = response);
        ServerRule.idleUntil(() -> answer[0] != null, 10000);

        assertNotNull(answer[0]);
        assertEquals(0, answer[0].getStatus());
        assertEquals("3005", answer[0].getData().getId());
        assertEquals("云南小粒咖啡", answer[0].getData().getTitle());
        assertEquals(server.url() + "pic/goods/3005.png", answer[0].getData().getImage());
    }
}
