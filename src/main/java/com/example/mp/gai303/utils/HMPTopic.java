/*
 * Used in two ways: titleOf needs only a topic, while post needs a payload from the second
 * constructor.
 */
package com.example.mp.gai303.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Names the MessageEvent of an MQTT message: by its topic ("hyl/user/lottery/<id>" is "lottery",
 * "hyl/user/planUpdata/<ver>/<id>" is "planUpdata"), or, for a message that came without a
 * topic listener, by what its payload holds.
 */
public class HMPTopic {
    private String payload;

    public HMPTopic() {
    }

    public HMPTopic(String payload) {
        this.payload = payload;
    }

    public String titleOf(String topic) {
        // Takes the third slash-separated segment, so "hyl/user/planUpdata/7/3" gives
        // "planUpdata". A topic with fewer than three segments throws.
        return topic.split("/")[2];
    }

    /**
     * Posts the payload as a plan result ("PushPlanInfoProbability") or an expired-member notice
     * ("bitchuser"); any other payload is left alone.
     */
    public void post() {
        // The keys are checked in this order, so a payload holding both is posted only as a plan
        // result.
        if (payload.contains("\"planDatas\"")) {
            EventBus.getDefault().post(new MessageEvent("PushPlanInfoProbability", payload));
        } else if (payload.contains("\"bitchuser\"")) {
            EventBus.getDefault().post(new MessageEvent("bitchuser", payload));
        }
    }
}
